/*
 * Builds the chat feature's presenters from one shared ChatDependencies instance. The factory
 * itself is a lazily created singleton. The dependencies object is fetched once, when that
 * singleton is built, and then handed piecemeal to each presenter. Each create method constructs a
 * new presenter on every call with nothing cached, and every presenter that takes schedulers
 * receives ChatSchedulers.INSTANCE.
 */
package o;

import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;

/**
 * Factory to create Presenter implementation
 **/

public class PresenterFactory {
    /**
     * Captured once from ChatDependencies.getInstance in the constructor; if that method later
     * returns a different object, this factory keeps using the first one.
     */
    private ChatDependencies dependencies;

    private PresenterFactory() {
        dependencies = ChatDependencies.getInstance();
    }

    /**
     * Null until the first getInstance call, and read and written only under the class lock.
     */
    private static PresenterFactory instance;

    public static PresenterFactory getInstance() {
        // Locks on every call, not only the first, so concurrent first calls cannot build two
        // factories and every caller sees the finished instance.
        synchronized (PresenterFactory.class) {
            if (instance == null) {
                instance = new PresenterFactory();
            }
            return instance;
        }
    }

    public ChatConfigPresenter createChatConfigPresenter() {
        return new ChatConfigPresenter(dependencies.getChatConfig());
    }

    public ChatHeaderPresenter createChatHeaderPresenter() {
        // The only presenter here built with no dependencies at all.
        return new ChatHeaderPresenter();
    }

    /**
     * Methods that take a window or view bind the new presenter to the caller's object, and since
     * each call builds a fresh presenter, each window gets its own.
     */
    public ChatListPresenter createChatListPresenter(ChatListWindow chatListWindow) {
        return new ChatListPresenter(chatListWindow, dependencies.getChatFeature(), dependencies.getChatRepository(),
                dependencies.getChatListRepository(), ChatSchedulers.INSTANCE);
    }

    public GroupJoinPresenter createGroupJoinPresenter() {
        return new GroupJoinPresenter(dependencies.getChatFeature());
    }

    public GroupChatWindowPresenter createGroupChatWindowPresenter() {
        // Takes the same collaborators as createOneToOneChatWindowPresenter, except that the
        // one-to-one variant also receives the media repository.
        return new GroupChatWindowPresenter(dependencies.getChatFeature(), dependencies.getUserDataProvider(), dependencies.getResourceProvider(), dependencies.getCurrentUserProvider(), dependencies.getContextProvider(), dependencies.getChatRepository(), ChatSchedulers.INSTANCE, dependencies.getAnalyticsTracker());
    }

    public EditImageChatPresenter createEditImageChatPresenter() {
        return new EditImageChatPresenter(dependencies.getChatFeature());
    }

    public ChatPopupMenuPresenter createPopupMenuPresenter() {
        return new ChatPopupMenuPresenter(dependencies.getChatRepository());
    }

    public InitSettingsPresenter createInitSettingsPresenter() {
        return new InitSettingsPresenter(dependencies.getChatRepository(), dependencies.getChatFeature(), ChatSchedulers.INSTANCE);
    }

    public ParentWindowPresenter createParentWindowPresenter(ParentWindowContract.Window parentWindow) {
        return new ParentWindowPresenter(parentWindow, ChatSchedulers.INSTANCE, dependencies.getChatRepository());
    }

    /**
     * Pairs the session manager with the current-user provider.
     */
    public SessionPresenter createSessionPresenter() {
        return new SessionPresenter(dependencies.getSessionManager(),
                dependencies.getCurrentUserProvider(), ChatSchedulers.INSTANCE);
    }

    public ChatReactionViewAllPresenter createChatReactionViewAllPresenter() {
        return new ChatReactionViewAllPresenter(dependencies.getChatRepository(), ChatSchedulers.INSTANCE);
    }

    public ReactionDetailsPresenter createReactionDetailsPresenter() {
        return new ReactionDetailsPresenter(dependencies.getReactionRepository(), dependencies.getWebContentProvider(),
                ChatSchedulers.INSTANCE);
    }

    public MediaPresenter createMediaPresenter() {
        return new MediaPresenter(dependencies.getMediaRepository(), ChatSchedulers.INSTANCE);
    }

    public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
        return new ExitOrBlockUserPresenter(ChatSchedulers.INSTANCE, dependencies.getChatRepository());
    }

    public ChatMenuPresenter createChatMenuPresenter(ChatMenuView menuView) {
        return new ChatMenuPresenter(dependencies.getChatRepository(), menuView);
    }

    public GifBottomSheetPresenter createGifBottomSheetPresenter() {
        return new GifBottomSheetPresenter(dependencies.getChatRepository());
    }

    public OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
        return new OneToOneChatWindowPresenter(dependencies.getChatFeature(), dependencies.getUserDataProvider(), dependencies.getResourceProvider(), dependencies.getCurrentUserProvider(), dependencies.getContextProvider(),
                dependencies.getChatRepository(), dependencies.getMediaRepository(), ChatSchedulers.INSTANCE, dependencies.getAnalyticsTracker());
    }

    public ChatActionPresenter createChatActionPresenter(ChatActionView actionView) {
        return new ChatActionPresenter(dependencies.getChatRepository(), actionView);
    }

    /**
     * The only presenter here that is given the app version provider.
     */
    public CompatibilityPresenter createCompatibilityPresenter() {
        return new CompatibilityPresenter(dependencies.getAppVersionProvider(), ChatSchedulers.INSTANCE);
    }

    public ChatTitlePresenter createChatTitlePresenter(BaseWindowLifecycle baseWindowLifecycle) {
        return new ChatTitlePresenter(dependencies.getAnalyticsTracker(), baseWindowLifecycle);
    }

    public CurrentUserPresenter createCurrentUserPresenter() {
        return new CurrentUserPresenter(dependencies.getCurrentUserProvider(), ChatSchedulers.INSTANCE);
    }

    public ChatReactionListingPresenter createChatReactionListingPresenter() {
        return new ChatReactionListingPresenter(dependencies.getChatRepository(), ChatSchedulers.INSTANCE);
    }

    /**
     * Receives the default options object DefaultChatOptions.INSTANCE alongside config and
     * context, and no repository.
     */
    public ChatOptionsPresenter createChatOptionsPresenter() {
        return new ChatOptionsPresenter(dependencies.getChatConfig(), dependencies.getContextProvider(), DefaultChatOptions.INSTANCE);
    }
}
