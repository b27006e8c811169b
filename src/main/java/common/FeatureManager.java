package common;

import com.app.dream11.chat.interfaces.IChatFeature;

/**
 * The app's feature instances: the chat feature the push service and the chat screens use, set
 * once the chat engine is built.
 */
public class FeatureManager {
    private IChatFeature chatFeature;

    public IChatFeature getChatFeature() {
        return chatFeature;
    }

    public void setChatFeature(IChatFeature chatFeature) {
        this.chatFeature = chatFeature;
    }
}
