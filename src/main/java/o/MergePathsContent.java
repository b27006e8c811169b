/*
 * Builds one merged path for a merge-paths shape by giving the path contents that precede it to an
 * animation object and reading back that object's merged result. setContents must run before
 * getPath. It sends simultaneous trim paths to a PathMerger and the other path contents to the
 * animation object. getPath caches its result in a reused Path guarded by valid. Updates from the
 * animation object or from a registered trim path clear that flag and ask the drawable to redraw.
 */
package o;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class MergePathsContent implements ShapeContent, BaseKeyframeAnimation.AnimationListener {
    private final GreedyContent greedyContent;

    private final boolean hidden;
    private final LottieDrawable drawable;
    private final String name;

    private final Path path = new Path();
    private final PathMerger pathMerger = new PathMerger();

    /**
     * False until getPath finishes building path; invalidate clears it again.
     */
    private boolean valid;

    public MergePathsContent(LottieDrawable lottieDrawable, AnimationRegistry layer, ShapeModel mergePaths) {
        this.name = mergePaths.getName();
        this.hidden = mergePaths.isHidden();
        this.drawable = lottieDrawable;
        this.greedyContent = mergePaths.getMergePaths().createAnimation();
        layer.addAnimation(this.greedyContent);
        this.greedyContent.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        this.invalidate();
    }

    private void invalidate() {
        this.valid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no PathContent precedes this content, and setPaths then receives null.
        List<PathContent> paths = null;
        for (int i = 0; i < contentsBefore.size(); ++i) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent)content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent)content;
                this.pathMerger.addTrimPath(trimPath);
                trimPath.addUpdateListener(this);
                continue;
            }
            if (!(content instanceof PathContent)) continue;
            if (paths == null) {
                paths = new ArrayList<PathContent>();
            }
            paths.add((PathContent)content);
        }
        this.greedyContent.setPaths(paths);
    }

    @Override
    public Path getPath() {
        if (this.valid) {
            return this.path;
        }
        this.path.reset();
        if (this.hidden) {
            this.valid = true;
            return this.path;
        }
        Path mergedPath = (Path) this.greedyContent.getPath();
        // An absent merge result leaves path empty without setting valid, so the next call retries
        // the merge.
        if (mergedPath == null) {
            return this.path;
        }
        this.path.set(mergedPath);
        // Even-odd filling leaves areas covered an even number of times unfilled.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.pathMerger.addPath(this.path);
        this.valid = true;
        return this.path;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
