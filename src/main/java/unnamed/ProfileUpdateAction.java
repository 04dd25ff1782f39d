/*
 * Seven-argument callback that turns edited profile fields into background work. It launches a
 * coroutine that updates the profile with the new fields, launches a second one when a new avatar
 * was picked, and then clears the loading state. Both coroutines run in the view model's scope and
 * use the id of the stored UserProfile.
 */
package unnamed;

import android.net.Uri;

import flix.gratis.data.models.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;

public final class ProfileUpdateAction implements Function7 {
    public final UserProfile userProfile;
    public final ProfileViewModel repository;
    public final MutableBooleanState loadingState;

    public ProfileUpdateAction(UserProfile userProfile, ProfileViewModel profilesRepository, MutableBooleanState loadingState) {
        this.userProfile = userProfile;
        this.repository = profilesRepository;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        String username = (String) o;
        boolean acceptTerms = (Boolean) o2;
        Integer age = (Integer) o3;
        // age and showAge must be non-null, because getClass throws NullPointerException
        // otherwise. Unboxing does the same for a null accept-terms value, so nothing is launched
        // in either case.
        age.getClass();
        Boolean showAge = (Boolean) o4;
        showAge.getClass();
        String language = (String) o5;
        Uri avatarUri = (Uri) o6;
        String email = (String) o7;

        UserProfile userProfile = this.userProfile;
        int id = userProfile.getId();
        ProfileViewModel profileViewModel = this.repository;
        profileViewModel.getClass();
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(profileViewModel), null, null, new UpdateProfileSuspendLambda(profileViewModel, id, username, email, acceptTerms, language, age, showAge, null), 3);

        // The avatar goes out as separate work from the field update, and only when an image Uri
        // was supplied.
        if (avatarUri != null) {

            int id2 = userProfile.getId();
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(profileViewModel), null, null, new ActionCoroutine(profileViewModel, id2, avatarUri, null, 0), 3);
        }
        // Runs right after the launches, without waiting for either coroutine to finish.
        this.loadingState.setValue(null);

        return Unit.INSTANCE;
    }
}
