/*
 * Retrofit definitions for the chat backend: paged listings of conversations, messages and blocked
 * users, lookups of one conversation by id or by query parameters, a text search, and actions that
 * send, delete, block, unblock, mark read or change a message's status. Paths start with a slash,
 * so Retrofit resolves them against the host of the base URL rather than any path the base URL
 * carries. Request bodies are plain maps serialized by the Retrofit instance's converter.
 */
package com.obdafen.renrabex.rest.api.chat_service;

import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.SearchMessage;
import com.obdafen.renrabex.models.User;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiInterface {

    @GET("/api/v3/notification-controller/api/chat/conversations")
    Observable<List<Conversation>> getConversations(@Query("type") String type,
                                              @Query("page") int page,
                                              @Query("size") int size);

    @GET("/api/v3/notification-controller/api/chat/messages")
    Observable<List<Message>> getConversationMessages(@Query("conversationId") String id,
                                               @Query("page") int page,
                                               @Query("size") int size);

    @GET("/api/v3/notification-controller/api/chat/blockedUsers")
    Observable<List<User>> blockedUsers(@Query("page") int page,
                                   @Query("size") int size);

    /**
     * Every map entry becomes a query parameter; ChatService passes only productId.
     */
    @GET("/api/v3/notification-controller/api/chat/conversations/conversation")
    Observable<Conversation> getConversationByProductId(@QueryMap Map<String, Object> params);


    @POST("/api/v3/notification-controller/api/chat/sendMessageToSellers")
    Observable<List<Message>> sendMessageMultipleSellers(@Body Map<String, Object> body);

    @POST("/api/v3/notification-controller/api/chat/conversations/markAllAsRead")
    Observable<Object> markAsRead();

    @POST("/api/v3/notification-controller/api/chat/conversations/delete")
    Observable<Object> removeConversations(@Body Map<String, Object> body);

    @POST("/api/v3/notification-controller/api/chat/blockUser")
    Observable<Object> blockUser(@Body Map<String, Object> body);

    @POST("/api/v3/notification-controller/api/chat/unblockUser")
    Observable<Object> unBlockUser(@Body Map<String, Object> body);

    /**
     * The argument is sent as the srcText query parameter.
     */
    @GET("/api/v3/notification-controller/api/chat/conversations/search")
    Observable<List<SearchMessage>> searchConversationMessages(@Query("srcText") String id);

    /**
     * The argument fills the {id} path segment; the same path with DELETE below removes that
     * conversation.
     */
    @GET("/api/v3/notification-controller/api/chat/conversations/{id}")
    Observable<Conversation> getConversationByID(@Path("id") String productId);

    @DELETE("/api/v3/notification-controller/api/chat/conversations/{id}")
    Observable<Object> removeConversation(@Path("id") String id);

    /**
     * A PUT whose body carries the message id and the status to set.
     */
    @PUT("/api/v3/notification-controller/api/chat/messages/status")
    Observable<Object> reportMessage(@Body Map<String, Object> body);
}
