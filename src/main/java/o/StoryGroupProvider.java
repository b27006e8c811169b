/*
 * Subclasses supply the StoryGroupView through the single abstract getter.
 */
package o;

import com.fentavio.storyly.config.styling.group.StoryGroupView;

public abstract class StoryGroupProvider {

  public abstract StoryGroupView getStoryGroupView();

}
