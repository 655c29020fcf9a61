package unnamed

/**
 * The sections, screens, categories and actions the selfie screen's analytics events are sent
 * under: the Pay & Go registration and the settings each have their own.
 */
@JvmField
val RegistrationSelfieScreen: AppSection = AppSection.PAY_AND_GO

@JvmField
val RegistrationSelfieCategory = ParcelableText("payandgo_registration_selfie")

@JvmField
val SettingsSelfieScreen = AppSection("settings")

@JvmField
val SettingsSelfieCategory = ParcelableText("settings_selfie")

// A failed upload, by origin: MCO_REGISTRATION (primary) and SETTINGS (secondary).
@JvmField
val PrimaryOriginScreen: AppSection = RegistrationSelfieScreen

@JvmField
val PrimaryOriginFailure: ParcelableText = RegistrationSelfieCategory

@JvmField
val SecondaryOriginScreen: AppSection = SettingsSelfieScreen

@JvmField
val SecondaryOriginFailure: ParcelableText = SettingsSelfieCategory

// A successful upload, by origin: SV enrolment and Pay & Go.
@JvmField
val SvEnrolmentCategory = EventCategory("sv_enrolment")

@JvmField
val SvEnrolmentSelfieAction = GAEventAction("selfie_uploaded")

@JvmField
val McoCategory = EventCategory("payandgo")

@JvmField
val McoSelfieAction = GAEventAction("selfie_uploaded")
