// Stand-in for the Giphy UI SDK's media grid (not served): loads the content it is given (the API
// request runs off the main thread), shows one cell per media in a grid of the set span count, and
// reports the result count, a tapped cell's media and scrolling to its callbacks.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.giphy.sdk.core.models.Media;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o.GiphyLoadingProvider;
import o.GPHContent;

public class GiphyGridView extends FrameLayout {
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Media> media = new ArrayList<>();
    private final RecyclerView grid;
    private final GridLayoutManager layoutManager;
    private GPHGridCallback callback;
    private GPHSearchGridCallback searchCallback;
    private GiphyLoadingProvider loadingProvider;
    private GPHContent content;

    public GiphyGridView(Context context) {
        this(context, null);
    }

    public GiphyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new GridLayoutManager(context, 2);
        grid = new RecyclerView(context);
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(new CellAdapter());
        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (searchCallback != null) {
                    searchCallback.didScroll(dx, dy);
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GPHGridCallback getCallback() {
        return callback;
    }

    public void setCallback(GPHGridCallback callback) {
        this.callback = callback;
    }

    public void setSearchCallback(GPHSearchGridCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    public void setGiphyLoadingProvider(GiphyLoadingProvider loadingProvider) {
        this.loadingProvider = loadingProvider;
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    /** Loads the content's first page; a later call replaces an answer still on its way. */
    public void setContent(GPHContent newContent) {
        content = newContent;
        REQUESTS.execute(() -> {
            List<Media> page;
            try {
                // Only the content's first page is ever requested here; the Giphy SDK's grid loads
                // further pages as the user scrolls, but this stub never does.
                page = newContent.query(0);
            } catch (Exception e) {
                page = new ArrayList<>();
            }
            List<Media> result = page;
            mainHandler.post(() -> {
                if (content != newContent) {
                    return;
                }
                media.clear();
                media.addAll(result);
                grid.getAdapter().notifyDataSetChanged();
                if (callback != null) {
                    callback.contentDidUpdate(media.size());
                }
            });
        });
    }

    /** The media the grid shows. */
    public List<Media> getMedia() {
        return new ArrayList<>(media);
    }

    private final class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GifView cell = new GifView(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GifView cell = (GifView) holder.itemView;
            Media item = media.get(position);
            cell.setContentDescription(item.getTitle());
            if (loadingProvider != null) {
                // Cells get only the loading drawable and a description, and never load the
                // media's image, unlike the Giphy SDK's grid, which shows each GIF in its cell.
                cell.setImageDrawable(loadingProvider.getLoadingDrawable(position));
            }
            cell.setOnClickListener(v -> {
                if (callback != null) {
                    callback.didSelectMedia(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }
}
