/*
 * Routes each Message by its NotifyType to two kinds of receivers. Handler classes fixed in a
 * static table are passed to the application's handler executor. Subscribers added at runtime
 * through subscribe are called directly on the dispatching thread. Handler classes are submitted
 * before any subscriber is called. The single instance uses a static subscriber map guarded by
 * locking on the map itself.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.messagepool.NotifyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class MessageDispatcher implements MessagePool<Message> {
    /**
     * Fixed when the class loads: LOG_OUT and UPDATE_FOLLOW_STATUS map to ContactSyncHandler, and
     * REACT_CALLBACK maps to ReactCallbackHandler; other types have no handler.
     */
    private static final Map<NotifyType, List<Class<? extends MessageHandler>>> HANDLERS = FragmentController
            .values(Fragment$OnStartEnterTransitionListener.Instrument(NotifyType.LOG_OUT,
                    loadAnimation.values(new Class[]{ContactSyncHandler.class})),
                    Fragment$OnStartEnterTransitionListener.Instrument(NotifyType.UPDATE_FOLLOW_STATUS,
                            loadAnimation.values(new Class[]{ContactSyncHandler.class})),
                    Fragment$OnStartEnterTransitionListener.Instrument(NotifyType.REACT_CALLBACK,
                            Collections.singletonList(ReactCallbackHandler.class)));

    private static final Map<NotifyType, List<MessagePool.Subscriber<Message>>> SUBSCRIBERS =
            (Map) new EnumMap<NotifyType, List<MessagePool.Subscriber<Message>>>(NotifyType.class);

    public static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private MessageDispatcher() {
    }

    @Override
    public void dispatch(Message msg) {
        ExpressionChecks.InstrumentAction(msg, "message");
        List<Class<? extends MessageHandler>> handlerList = HANDLERS.get(msg.getNotifyType());
        if (handlerList != null) {
            for (Class cls : handlerList) {
                DreamApplication.getInstance().getMessageHandlerExecutor().execute(cls);
            }
        }
        if (SUBSCRIBERS.containsKey(msg.getNotifyType())) {
            List<MessagePool.Subscriber<Message>> subscriberList;
            // The list is copied under the lock and iterated outside it, so subscribers run
            // without the lock held. A subscriber that calls subscribe during onMessage causes no
            // ConcurrentModificationException.
            synchronized (SUBSCRIBERS) {
                List<MessagePool.Subscriber<Message>> current = SUBSCRIBERS.get(msg.getNotifyType());
                subscriberList = current != null ? new ArrayList<>(current) : null;
            }
            if (subscriberList != null) {
                for (MessagePool.Subscriber<Message> subscriber : subscriberList) {
                    subscriber.onMessage(msg);
                }
            }
        }
    }

    @Override
    public void subscribe(NotifyType notifyType, MessagePool.Subscriber<Message> subscriber) {
        ExpressionChecks.InstrumentAction(notifyType, "notifyType");
        ExpressionChecks.InstrumentAction(subscriber, "subscriber");
        synchronized (SUBSCRIBERS) {
            List<MessagePool.Subscriber<Message>> subscribersList;
            // Each type gets its list on first subscription; the same subscriber added twice is
            // stored twice and is notified twice per message.
            if (SUBSCRIBERS.containsKey(notifyType) && SUBSCRIBERS.get(notifyType) != null) {
                subscribersList = SUBSCRIBERS.get(notifyType);
            } else {
                subscribersList = new ArrayList<>();
                SUBSCRIBERS.put(notifyType, subscribersList);
            }
            if (subscribersList != null) {
                subscribersList.add(subscriber);
            }
        }
    }
}
