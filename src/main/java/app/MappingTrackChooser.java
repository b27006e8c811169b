package app;

import android.util.Pair;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

import java.util.Arrays;

/**
 * Maps track groups to renderers and leaves building the result pairs to subclasses.
 */
public abstract class MappingTrackChooser extends TrackChooser {
  @Override
  public final TrackChooserResult chooseTracks(
      RendererCapabilityInfo[] mediaClocks,
      TrackGroupList trackGroups,
      PeriodSource.PeriodKey listener,
      PlaybackTimeline loadProvider)
      throws ExoPlaybackException {
    int[] trackGroupCounts = new int[mediaClocks.length + 1];
    TrackGroupEntry[][] groupedTrackGroups =
        new TrackGroupEntry[mediaClocks.length + 1][];
    int[][][] formatSupport = new int[mediaClocks.length + 1][][];
    for (int i = 0; i < groupedTrackGroups.length; i++) {
      groupedTrackGroups[i] = new TrackGroupEntry[trackGroups.length];
      formatSupport[i] = new int[trackGroups.length][];
    }
    int[] reportedPrimaryTypeSupport = adaptationSupports(mediaClocks);
    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
      TrackGroupEntry trackGroup = trackGroups.get(groupIndex);
      int rendererIndex =
          bestPopupIndex(mediaClocks, trackGroup, trackGroupCounts, trackGroup.type == 5);
      int[] trackFormatSupport =
          rendererIndex == mediaClocks.length
              ? new int[trackGroup.length]
              : scoresFor(mediaClocks[rendererIndex], trackGroup);
      int trackGroupIndex = trackGroupCounts[rendererIndex];
      groupedTrackGroups[rendererIndex][trackGroupIndex] = trackGroup;
      formatSupport[rendererIndex][trackGroupIndex] = trackFormatSupport;
      trackGroupCounts[rendererIndex]++;
    }
    TrackGroupList[] rendererTrackGroups = new TrackGroupList[mediaClocks.length];
    String[] rendererNames = new String[mediaClocks.length];
    int[] rendererTrackTypes = new int[mediaClocks.length];
    for (int i = 0; i < mediaClocks.length; i++) {
      int trackGroupCount = trackGroupCounts[i];
      TrackGroupEntry[] rendererTrackGroupArray =
          CommonUtils.copyPrefix(groupedTrackGroups[i], trackGroupCount);
      rendererTrackGroups[i] = new TrackGroupList(rendererTrackGroupArray);
      formatSupport[i] =
          CommonUtils.copyPrefix(formatSupport[i], trackGroupCount);
      rendererNames[i] = mediaClocks[i].name();
      rendererTrackTypes[i] = mediaClocks[i].trackType();
    }
    int unassociatedTrackGroupCount = trackGroupCounts[mediaClocks.length];
    TrackGroupEntry[] unassociatedTrackGroupArray =
        CommonUtils.copyPrefix(
            groupedTrackGroups[mediaClocks.length], unassociatedTrackGroupCount);
    TrackGroupList unassociatedTrackGroups = new TrackGroupList(unassociatedTrackGroupArray);
    MappingInfo mappedTrackInfo =
        new MappingInfo(
            rendererTrackTypes,
            rendererTrackGroups,
            reportedPrimaryTypeSupport,
            formatSupport,
            unassociatedTrackGroups);

    Pair<RendererSetup[], TrackSelectionItem[]> result =
        buildPairs(mappedTrackInfo, formatSupport, reportedPrimaryTypeSupport);
    TrackSummary tracks =
        TrackSummaryBuilder.build(mappedTrackInfo, result.second);
    return new TrackChooserResult(result.first, result.second, tracks, mappedTrackInfo);
  }

  /**
   * Returns the index of the renderer with the highest format support for {@code trackGroup}, or
   * the number of renderers if none supports it.
   */
  private static int bestPopupIndex(
      RendererCapabilityInfo[] mediaClocks,
      TrackGroupEntry trackGroup,
      int[] trackGroupCounts,
      boolean allowExceedsCapabilitiesIfNecessary)
      throws ExoPlaybackException {
    int bestRendererIndex = mediaClocks.length;
    int bestObjectTypeScore = 0;
    boolean bestIsEmpty = true;
    for (int rendererIndex = 0; rendererIndex < mediaClocks.length; rendererIndex++) {
      RendererCapabilityInfo renderer = mediaClocks[rendererIndex];
      int rendererObjectTypeScore = 0;
      for (int formatIndex = 0; formatIndex < trackGroup.length; formatIndex++) {
        rendererObjectTypeScore =
            Math.max(
                rendererObjectTypeScore, CapabilityFlags
                    .formatSupportOf(renderer.formatSupport(trackGroup.getFormat(formatIndex))));
      }
      boolean rendererIsEmpty = trackGroupCounts[rendererIndex] == 0;
      if (rendererObjectTypeScore > bestObjectTypeScore
          || (rendererObjectTypeScore == bestObjectTypeScore
          && allowExceedsCapabilitiesIfNecessary
          && !bestIsEmpty
          && rendererIsEmpty)) {
        bestRendererIndex = rendererIndex;
        bestObjectTypeScore = rendererObjectTypeScore;
        bestIsEmpty = rendererIsEmpty;
      }
    }
    return bestRendererIndex;
  }

  /**
   * Returns the renderer's format support for each format in the provided {@code trackGroup}.
   */
  private static int[] scoresFor(
      RendererCapabilityInfo renderer, TrackGroupEntry trackGroup)
      throws ExoPlaybackException {
    int[] scores = new int[trackGroup.length];
    for (int i = 0; i < scores.length; i++) {
      scores[i] = renderer.formatSupport(trackGroup.getFormat(i));
    }
    return scores;
  }

  /**
   * Returns the adaptation support of each renderer in the provided {@code mediaClocks}.
   */
  private static int[] adaptationSupports(RendererCapabilityInfo[] mediaClocks)
      throws ExoPlaybackException {
    int[] adaptationSupports = new int[mediaClocks.length];
    for (int i = 0; i < adaptationSupports.length; i++) {
      adaptationSupports[i] = mediaClocks[i].adaptationSupport();
    }
    return adaptationSupports;
  }

  /** Creates the paired {@link RendererSetup RendererSetups} and {@link TrackSelectionItem TrackSelectionItems}. */
  protected abstract Pair<RendererSetup[], TrackSelectionItem[]> buildPairs(
      MappingInfo mappedTrackInfo,
      int[][][] rendererObjectTypeScores,
      int[] rendererObjectSupport)
      throws ExoPlaybackException;

  /**
   * Track groups mapped to renderers, together with the format support reported for them.
   */
  public static final class MappingInfo {

    /** The number of renderers to which tracks are mapped. */
    private final int size;

    private final TrackGroupList[] groups;
    private final int[] counts;
    private final int[][][] scores;
    private final int[] limits;
    private final TrackGroupList fallback;

    /* package */ MappingInfo(
        int[] counts,
        TrackGroupList[] groups,
        int[] limits,
        int[][][] scores,
        TrackGroupList fallback) {
      this.counts = counts;
      this.groups = groups;
      this.scores = scores;
      this.limits = limits;
      this.fallback = fallback;
      this.size = counts.length;
    }

    /** Returns the number of renderers. */
    public int size() {
      return size;
    }

    /** Returns the value reported by {@link RendererCapabilityInfo#trackType()} for the renderer at {@code rendererIndex}. */
    public int countOf(int rendererIndex) {
      return counts[rendererIndex];
    }

    /** Returns the track groups mapped to the renderer at {@code rendererIndex}. */
    public TrackGroupList group(int rendererIndex) {
      return groups[rendererIndex];
    }

    /**
     * Returns the packed support flags for the {@code formatIndex}-th format in the
     * {@code groupIndex}-th track group mapped to the renderer at {@code rendererIndex}.
     */
    public int score(int rendererIndex, int groupIndex, int formatIndex) {
      return scores[rendererIndex][groupIndex][formatIndex];
    }

    /**
     * Returns the format support level for the {@code formatIndex}-th format in the {@code groupIndex}-th track group mapped to the renderer at
     * {@code rendererIndex}.
     */
    public int level(int rendererIndex, int groupIndex, int formatIndex) {
      return CapabilityFlags.formatSupportOf(score(rendererIndex, groupIndex, formatIndex));
    }

    /**
     * Returns the adaptive support over the tracks of the group whose support level is 4, or
     * also 3 when {@code acceptGreater} is set.
     */
    public int select(int rendererIndex, int groupIndex, boolean acceptGreater) {
      TrackGroupEntry group = groups[rendererIndex].get(groupIndex);
      int[] scores = new int[group.length];
      int scoreCount = 0;
      for (int i = 0; i < group.length; i++) {
        int support = level(rendererIndex, groupIndex, i);
        if (support == 4 || (acceptGreater && support == 3)) {
          scores[scoreCount++] = i;
        }
      }
      return minScore(rendererIndex, groupIndex, Arrays.copyOf(scores, scoreCount));
    }

    /**
     * Returns the lowest adaptive support of the given tracks, limited by the renderer's
     * adaptation support when their MIME types differ.
     */
    public int minScore(int rendererIndex, int groupIndex, int[] formatSupport) {
      int trackScore = 0;
      String firstMimeType = null;
      int scoreIntersection = 16;
      boolean scoreIntersectionUpdated = false;
      for (int i = 0; i < formatSupport.length; i++) {
        int format = formatSupport[i];
        String sampleMimeType = groups[rendererIndex].get(groupIndex).getFormat(format)
                .mimeType;
        if (trackScore == 0) {
          firstMimeType = sampleMimeType;
        } else {
          scoreIntersectionUpdated |= !CommonUtils.areEqual(firstMimeType, sampleMimeType);
        }
        scoreIntersection = Math.min(scoreIntersection, CapabilityFlags
                .adaptiveSupportOf(scores[rendererIndex][groupIndex][format]));
        trackScore++;
      }
      return scoreIntersectionUpdated
          ? Math.min(scoreIntersection, limits[rendererIndex])
          : scoreIntersection;
    }

    /** Returns the {@link TrackGroupList} not associated with a renderer. */
    public TrackGroupList fallback() {
      return fallback;
    }
  }
}
