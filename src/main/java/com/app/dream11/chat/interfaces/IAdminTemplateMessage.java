/*
 * An IMessage carrying a template card, whether to show a push, and whether it is an automatic
 * contest admin message.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.AdminMessageTemplate;

public interface IAdminTemplateMessage extends IMessage {
    AdminMessageTemplate getAdminMessageTemplateMessage();

    boolean getShouldShowPush();

    boolean isAutomaticContestAdminMessage();
}
