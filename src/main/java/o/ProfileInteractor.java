/*
 * Gives a profile screen its data: a mini profile and an unblock-and-follow call through the
 * profile repository, a feature flag check, a comparison against the session's init setting, and
 * the WLS slugs of the configured games. The repository provider and the feature flags are read
 * from the dependencies once, in the constructor, and reused by every call.
 */
package o;

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

public class ProfileInteractor extends BaseDataProvider {
   private final RepositoryProvider focusRequest;
   private final FeatureFlags uiThread;

   @Injectable
   public ProfileInteractor(DataProviderDependencies dependencies, IAppDataProvider provider) {
      super(provider, dependencies);
      this.focusRequest = dependencies.focusRequest();
      this.uiThread = dependencies.getFeatureFlags();
   }

   @Override
   public boolean isOnBoarding() {
      return super.isOnBoarding();
   }

   public boolean isInitSettings(int value) {
      boolean matches;
      // Compares the value with the setting held by the UserSession singleton at the moment of the
      // call.
      if (value == UserSession.getInstance().getInitSettings()) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   public boolean isShowHofOnBottomBar() {
      return this.uiThread.isEnabled("show_hof_on_bottom_bar");
   }

   public AsyncResult<MiniProfile> fetchMiniProfile(int id, Boolean flag) {
      // The flag is unboxed, so a null Boolean throws NullPointerException; each result is
      // converted to a MiniProfile by toMiniProfile.
      return this.focusRequest.getProfileRepository().getMiniProfile(id, flag.booleanValue()).map(ProfileInteractor::toMiniProfile);
   }

   static MiniProfile toMiniProfile(MiniProfileQuery.Data data) throws Exception {
      return new MiniProfileMapper().map(data);
   }

   public ArrayList<String> getWlsSlugs() {
      ArrayList<String> slugs = new ArrayList<>();
      for (GameConfig config : this.getGames()) {
         // Adds one slug for each game, in the order getGames returns them, and keeps duplicates.
         slugs.add(config.getWLSSlug());
      }

      return slugs;
   }

   public AsyncResult<UnblockAndFollowMutation.Data> fetchUnblockAndFollow(String userId) {
      return this.focusRequest.getProfileRepository().unblockAndFollow(userId);
   }
}
