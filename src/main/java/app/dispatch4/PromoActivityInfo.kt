/*
 * Value pair of an onboarding destination and an onboarding step, compared field by field.
 */
package app.dispatch4

import app.onboarding.viewmodel.OnboardingDestination
import app.onboarding.viewmodel.OnboardingStep

data class PromoActivityInfo(val activityTag: OnboardingDestination, val afterFragmentTag: OnboardingStep)
