/*
 * Turns one followLinks flag into the matching LinkOption array and FileVisitOption set, handing
 * back shared constants instead of allocating on each call.
 */
package o;

import java.nio.file.FileVisitOption;
import java.nio.file.LinkOption;
import java.util.Set;
import kotlin.collections.SetsKt;

final class FileVisitOptions {
    public static final FileVisitOptions INSTANCE = new FileVisitOptions();

    private static final LinkOption[] NOFOLLOW_OPTIONS = {
            LinkOption.NOFOLLOW_LINKS
    };

    private static final LinkOption[] NO_OPTIONS = {};

    private static final Set<FileVisitOption> EMPTY_VISIT_OPTIONS = SetsKt.emptySet();

    private static final Set<FileVisitOption> FOLLOW_VISIT_OPTIONS =
            SetsKt.setOf(FileVisitOption.FOLLOW_LINKS);

    private FileVisitOptions() {
    }

    /**
     * The Files APIs follow symbolic links unless told otherwise, so following links means passing
     * no option at all; NOFOLLOW_LINKS appears only when links are not followed.
     */
    public static LinkOption[] linkOptions(boolean followLinks) {
        return followLinks ? NO_OPTIONS : NOFOLLOW_OPTIONS;
    }

    public static Set<FileVisitOption> visitOptions(boolean followLinks) {
        return followLinks ? FOLLOW_VISIT_OPTIONS : EMPTY_VISIT_OPTIONS;
    }
}
