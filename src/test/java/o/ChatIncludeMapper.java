package o;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.R;

import java.lang.reflect.Field;

/**
 * Binds the layouts the chat bindings include, as the app module's mapper (out of the build) does,
 * so that a chat binding can be built over its layout under test. install() adds it to the mapper
 * DataBindingUtil holds.
 */
final class ChatIncludeMapper extends DataBinderMapper {
    static void install() {
        try {
            Field field = DataBindingUtil.class.getDeclaredField("sMapper");
            field.setAccessible(true);
            ((MergedDataBinderMapper) field.get(null)).addMapper(new ChatIncludeMapper());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.layout_chat_url_preview_for_input) {
            return new LayoutChatUrlPreviewForInputBinding(component, view);
        } else if (layoutId == R.layout.layout_reply_to_input_parent_message) {
            return new LayoutReplyToInputParentMessageBinding(component, view);
        } else if (layoutId == R.layout.layout_pagination_binding_view) {
            return new PaginationLoaderBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_chat_window_error_state) {
            return new LayoutChatWindowErrorStateBinding(component, view);
        } else if (layoutId == R.layout.layout_chat_list_item_gl_band) {
            return new ChatListGLBandBinding(component, view);
        } else if (layoutId == R.layout.layout_chat_list_item_h2h_band) {
            return new app.ChatListH2HBandBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_chat_message_reactions) {
            return new ChatReactionsBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_reply_parent_message_other_message_view) {
            return new LayoutReplyParentMessageOtherMessageViewBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
