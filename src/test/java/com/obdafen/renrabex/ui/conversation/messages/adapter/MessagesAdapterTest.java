/*
 * Builds one own and one received message of each of seven kinds, binds all fourteen through the
 * message adapter in a real RecyclerView, and checks which holder class each row got. Rows come in
 * pairs, own first: row 2k is the own message and row 2k+1 the received message of kinds[k].
 */
package com.obdafen.renrabex.ui.conversation.messages.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdafen.renrabex.model.AutoMessageType;
import com.obdafen.renrabex.models.Message;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.conversation.messages.adapter.item.MessageItem;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageAssistantStart;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageAudio;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageHello;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageImage;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageLocation;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageRepost;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageText;
import com.obdafen.renrabex.ui.conversation.messages.adapter.view_holder.ViewHolderMessageTextMy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Each kind of chat message shows in its own holder on the real row layouts, own and received.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesAdapterTest {

    @Test
    public void eachKindOfMessageShowsInItsRowOwnAndReceived() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoMessageType[] kinds = {AutoMessageType.TEXT_MSG, AutoMessageType.IMAGE, AutoMessageType.VOICE_MESSAGE,
                AutoMessageType.LOCATION, AutoMessageType.REPOST, AutoMessageType.TEXT_HELLO, AutoMessageType.ASSISTANT_START};
        // Only text and repost differ by side: an own text or own repost uses
        // ViewHolderMessageTextMy, while a received one uses ViewHolderMessageText or
        // ViewHolderMessageRepost. Every other kind shares one holder for both sides. Example: row
        // 9 is the received REPOST, so it gets ViewHolderMessageRepost.
        List<Class<?>> expected = Arrays.asList(ViewHolderMessageTextMy.class, ViewHolderMessageText.class,
                ViewHolderMessageImage.class, ViewHolderMessageImage.class, ViewHolderMessageAudio.class, ViewHolderMessageAudio.class,
                ViewHolderMessageLocation.class, ViewHolderMessageLocation.class, ViewHolderMessageTextMy.class, ViewHolderMessageRepost.class,
                ViewHolderMessageHello.class, ViewHolderMessageHello.class,
                ViewHolderMessageAssistantStart.class, ViewHolderMessageAssistantStart.class);
        // A user with only an id set, attached to every row as the partner.
        User partner = new User();
        partner.setId("partner");
        List<Item> items = new ArrayList<>();
        for (AutoMessageType kind : kinds) {
            for (boolean mine : new boolean[]{true, false}) {
                Message message = new Message();
                message.setType(kind);
                // Every message carries content, an image and a date whatever its kind, so each
                // holder finds the fields it binds.
                message.setContent("Bonjour");
                message.setImage("photo.jpg");
                message.setCreationDate("2026-03-01T10:00:00.000+0000");
                MessageItem item = new MessageItem();
                item.setMessage(message);
                item.setFromMe(mine);
                item.setUser(partner);
                item.setShowDate(true);
                items.add(item);
            }
        }

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(new MessagesAdapter(activity, items));
        // 30000 px of height lets all fourteen rows be laid out; findViewHolderForAdapterPosition
        // returns null for a row that was not laid out, which would fail the loop below.
        list.measure(1080, 30000);
        list.layout(0, 0, 1080, 30000);

        for (int i = 0; i < items.size(); i++) {
            // The row index in the message names the failing row.
            assertEquals("row " + i, expected.get(i), list.findViewHolderForAdapterPosition(i).getClass());
        }
    }
}
