package core

/** The wallet onboarding screen, which its fragments tell each next step. */
interface OnboardingNavigator {
    fun onStep(onboardingStep: OnboardingStep)
}
