/*
 * Runs the conversation screen's server calls and passes each result to a MessagesCallback. Each
 * method builds a request observable from one service of the ApiManager singleton and hands it to
 * apiService.execute, together with the view callback and an ApiCallback. That ApiCallback's
 * onSuccess casts the result and passes it to one MessagesCallback method. The Subscription from
 * execute is returned, so the caller can unsubscribe when the screen goes away. Only
 * uploadFileMessage overrides onError, and two loaders pass RequestFlags.loadingState().
 */
package com.obdafen.renrabex.ui.conversation.messages;

import com.obdafen.renrabex.model.MediaType;
import com.obdafen.renrabex.models.Conversation;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.QuickReply;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.rest.api.util.model.FileUpload;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.ViewCallbacks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class MessagesRepository {
    /**
     * Taken from the ApiManager singleton once, when the repository is constructed; every request
     * goes through its execute method.
     */
    private ApiManager apiService;
    public MessagesRepository(){
         apiService = ApiManager.getInstance();
    };


    /**
     * On success the response is cast to User and passed to onUserUpdated.
     */
    Subscription updateUser(User user, MessagesCallback callback) {
        return apiService.execute(apiService.getUserService().updateProfile(user), callback, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // Only this method, blockUser and unblockUser allow a null callback
                // on success. The other methods dereference it.
                if(callback != null)
                    callback.onUserUpdated((User) object);
            }
        });
    }

    // Loads the quick replies of the logged-in user.
    Subscription loadConversations(MessagesCallback callback) {
        // The user id is read from SessionManager when the method is called, so a session user
        // must exist. The result reaches the same onQuickRepliesLoaded as loadQuickReplies, but it
        // comes from the store service rather than the back-office service.
        return apiService.execute(apiService.getStoreService().getQuickReplies(SessionManager.getInstance().getUser().getId()), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onQuickRepliesLoaded((List<QuickReply>) object);
                    }
                },
                RequestFlags.loadingState());
    }

    Subscription loadMessages(String id, int page, int limit, MessagesCallback callback) {
        return apiService.execute(apiService.getChatService().getConversationMessages(id, page, limit), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // The requested page is passed back with the list, so the callback can
                        // tell which page arrived.
                        callback.onMessagesLoaded((List<Message>) object, page);
                    }
                });
    }

    /**
     * s is the path of the local file to upload. message is not sent with the upload; it is only
     * handed back in onUploadCompleted.
     */
    Subscription uploadFileMessage(String s, final Message message, final MediaType mediaType, final MessagesCallback callback) {
        List<ProgressFileRequestBody> files = new ArrayList<>();

        // The file is wrapped in a ProgressFileRequestBody so the listener receives progress
        // during the upload. The listener's own s parameters shadow the path s, while onError
        // below reports the outer path.
        files.add(new ProgressFileRequestBody(new File(s), new ProgressFileRequestBody.ProgressListener() {
            @Override
            public void onUploadFinished(String s) {
                callback.onUploadStarted(mediaType, s);
            }

            @Override
            public void onProgress(String s, int progress) {
                callback.onUploadProgress(mediaType, s, progress);
            }
        }));


        // No view callback is passed to execute. This request reports only through the
        // overrides below and runs with hiddenState() flags, not loadingState().
        return apiService.execute(apiService.getFileService().uploadFiles(files), null, new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // Only the first entry of the response is read; get(0) expects at least
                        // one file in the response, matching the single file that was sent.
                        FileUploadResponse response = (FileUploadResponse) object;
                        // The uploaded file's name and URL are passed with the original message,
                        // so the callback can match the upload to the message it was made for.
                        callback.onUploadCompleted(mediaType, ((FileUpload) response.getFiles().get(0)).getName(), ((FileUpload) response.getFiles().get(0)).getUrl(), message);
                    }

                    @Override
                    public void onError(List<Error> errors) {
                        // The base handling runs first, and then the callback learns which file
                        // failed, by path and media type.
                        super.onError(errors);
                        callback.onUploadFailed(mediaType, s);
                    }
                },
                RequestFlags.hiddenState());
    }

    Subscription blockUser(String userId, MessagesCallback callback) {
        // Success carries no data; it only leads to onUserBlocked.
        return apiService.execute(apiService.getChatService().blockUser(userId), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        if (callback != null)
                            callback.onUserBlocked();
                    }
                });

    }

    Subscription getConversation(String id, String userId, MessagesCallback callback) {
        // Raw Observable, because the two possible requests are chosen at run time and then passed
        // to the same execute call.
        Observable req;
        // A non-null id fetches the conversation by its own id. Otherwise userId is sent to
        // getConversationByProductId: with id null and userId "u1", the request is
        // getConversationByProductId("u1").
        if(id != null)
            req = apiService.getChatService().getConversationById(id);
        else req = apiService.getChatService().getConversationByProductId(userId);

        return apiService.execute(req, callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onConversationLoaded((Conversation) object);
                    }
                });
    }


    /**
     * Success triggers no MessagesCallback method. The third argument to markAsSold (isChat) is always
     * true here.
     */
    Subscription updateConversationStatus(String id, String status, MessagesCallback callback) {
        return apiService.execute(apiService.getProductService().markAsSold(id, status, true), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                    }
                });
    }

    Subscription unblockUser(String id, MessagesCallback callback) {
        return apiService.execute(apiService.getChatService().unblockUser(id), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        if (callback != null)
                            callback.onUserUnblocked();
                    }
                });
    }

    Subscription hideConversation(String id, MessagesCallback callback) {
        // Uses the removeConversation endpoint; on success only onConversationHidden is called.
        return apiService.execute(apiService.getChatService().removeConversation(id), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onConversationHidden();
                    }
                });
    }

    Subscription closeConversation(String id, MessagesCallback callback) {
        // Sends the id to the reportMessage endpoint; on success only onConversationClosed is
        // called.
        return apiService.execute(apiService.getChatService().reportMessage(id), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onConversationClosed();
                    }
                });
    }

    Subscription loadQuickReplies(String id, MessagesCallback callback) {
        // Unlike loadConversations, the id here is supplied by the caller and the back-office
        // service is queried.
        return apiService.execute(apiService.getBackOfficeService().getQuickReplies(id), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onQuickRepliesLoaded((List<QuickReply>) object);
                    }
                },
                RequestFlags.loadingState());
    }

    Subscription loadProducts(String id, MessagesCallback callback) {
        // Only the id varies; the other arguments are the fixed values null, 0 and 10. The result
        // is cast to a list of Product.
        return apiService.execute(apiService.getSearchService().getSimilarProducts(id, null, 0, 10), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onProductsLoaded((List<Product>) object);
                    }
                });
    }

    Subscription markAsSold(String id, MessagesCallback callback) {
        // This calls the reactivateProduct endpoint with the id and reports success through
        // onMarkedAsSold.
        return apiService.execute(apiService.getProductService().reactivateProduct(id), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onMarkedAsSold();
                    }
                });
    }


    Subscription repostConversation(String id, MessagesCallback callback) {
        // Calls repostProduct with the id and reports success through onReposted.
        return apiService.execute(apiService.getProductService().repostProduct(id), callback, new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        callback.onReposted();
                    }
                });
    }

    /**
     * Passed to execute as the ViewCallbacks argument. Each method here is called from exactly one
     * place in this class, except onQuickRepliesLoaded, which is shared by loadConversations and
     * loadQuickReplies.
     */
    public interface MessagesCallback extends ViewCallbacks {

        void onUserBlocked();

        void onConversationLoaded(Conversation conversation);

        /**
         * Called from the upload body's listener with the file string that the body reports and a
         * progress value.
         */
        void onUploadProgress(MediaType type, String s, int progress);

        void onUploadStarted(MediaType type, String s);

        void onUploadCompleted(MediaType type, String name, String url, Message message);

        void onQuickRepliesLoaded(List<QuickReply> quickReplies);

        /**
         * currentPage is the page argument given to loadMessages.
         */
        void onMessagesLoaded(List<Message> messages, int currentPage);

        void onUserUpdated(User user);

        void onUserUnblocked();

        void onUploadFailed(MediaType type, String s);

        void onProductsLoaded(List<Product> products);

        void onConversationHidden();

        void onConversationClosed();

        void onMarkedAsSold();

        void onReposted();
    }

}
