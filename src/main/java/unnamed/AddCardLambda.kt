/*
 * Implements one function object that the add-card screen passes around as a callback, with the
 * constructor's type choosing what each call does. Types 1 to 3 are handled inside invoke: type 1
 * starts the view model's add-card coroutine, type 2 rebuilds the row of accepted card logos, and
 * type 3 builds, configures and attaches the card payment component for a delivered payment
 * method. Every other type goes to handleAction, which navigates back, shows one of three blocking
 * dialogs, or pushes a pixel value into a view model LiveData. The argument's runtime type must
 * match the cast in the chosen branch, or the call fails with a ClassCastException.
 */
package unnamed

import android.app.job.JobWorkItem
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import au.com.jalreto.databinding.FragmentAddCardBinding
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.ui.home.settings.paymentmethods.add.AddCardFragment
import com.adyen.checkout.card.ui.SecurityCodeInput
import com.adyen.checkout.components.analytics.AnalyticsDispatcher
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import java.util.Arrays
import java.util.Collections
import kotlin.text.StringsKt
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.card.data.CardType
import com.adyen.checkout.core.exception.ComponentException
import com.adyen.checkout.card.CardComponent

/**
 * The type is fixed at construction, so one instance always runs the same branch; the fragment is
 * read on every call, so its binding and view model must exist when the callback fires.
 */
class AddCardLambda(val fragment: AddCardFragment, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            // Type 0 carries no data; the Unit cast only checks that the argument is Unit before
            // moving on to navigation.
            0 -> handleAction(p1 as Unit)
            1 -> {
                p1 as View
                val viewModel = fragment.getCardViewModel()
                // The coroutine is bound to the scope derived from the card view model rather than
                // the fragment, so it is not tied to the fragment's view.
                CoroutineLauncher.launch(
                    ViewModelScopes.viewModelScope(viewModel),
                    null,
                    AddCardClickCoroutine(viewModel, null),
                    3
                )
            }
            2 -> {
                val list = p1 as List<*>
                (fragment.getViewBinding() as FragmentAddCardBinding).sectionWeAccept.containerCards.removeAllViews()
                for (number in list) {
                    // Each element is used as a drawable resource id for setImageResource; for
                    // example, a list of three ids gives three logo views in list order.
                    val intValue = (number as Number).toInt()
                    // Inflating with a null parent leaves the row's own layout params unapplied
                    // until addView attaches it to the container.
                    val view = LayoutInflater.from(fragment.context).inflate(2131558657, null)
                    view.findViewById<ImageView>(2131362442).setImageResource(intValue)
                    (fragment.getViewBinding() as FragmentAddCardBinding).sectionWeAccept.containerCards.addView(view)
                }
            }
            3 -> {
                val method = p1 as PaymentMethod
                val org = fragment.payProvider
                val isCheckout = fragment.getArgs().origin == GooglePayOrigin.CHECKOUT

                // The provider must be a WalletPaymentManager or this cast throws; its repository
                // supplies the shopper reference, and its context builds the configuration.
                val manager = org as WalletPaymentManager
                val shopperReference = manager.userProfileRepo.getUserId()
                    ?: ""

                val context = manager.context
                val builder = CardConfigurationBuilder(context, 0)
                // Starting with no card types means the check below always finds the list empty
                // and derives the types from the payment method.
                builder.supportedCardTypes = Collections.emptyList()
                builder.showStorePaymentField = true
                builder.socialSecurityNumberVisibility = 2
                builder.kcpAuthVisibility = 2
                builder.securityMode = SecurityMode.NONE
                val environment: Environment2 =
                    if ("prod" == "prod") Environment2.AUSTRALIA else Environment2.TEST
                builder.environment = environment
                builder.holderNameRequired = true

                // This replaces the true set above, so the store-card switch, whose visibility is
                // read from this flag further down, appears only when the screen was opened with
                // the CHECKOUT origin.
                builder.showStorePaymentField = isCheckout

                builder.shopperReference = shopperReference
                var configuration = builder.build() as CardConfiguration

                // Without configured card types, derive them from the payment method's brands
                if (configuration.supportedCardTypes.isEmpty()) {
                    val brands = method.brands
                    var supportedCardTypes: List<CardType> = CardConfiguration.DEFAULT_SUPPORTED_CARDS_LIST
                    // Only a brands list that is non-empty replaces the default list; a null or
                    // empty list keeps DEFAULT_SUPPORTED_CARDS_LIST and logs the fallback.
                    if (brands != null && brands.isNotEmpty()) {
                        val cardTypes = ArrayList<CardType>()
                        supportedCardTypes = cardTypes
                        // Brands with no entry in CardType.BY_BRAND are logged and skipped. For
                        // example, a known brand plus an unknown one gives a one-item list, and if
                        // no brand maps the list stays empty rather than falling back to the
                        // default.
                        for (brand in brands) {
                            val cardType = CardType.BY_BRAND[brand] as CardType?
                            if (cardType != null) {
                                cardTypes.add(cardType)
                                continue
                            }
                            Logger.e(CardComponentProvider.TAG, "Failed to get card type for brand: $brand")
                        }
                    } else {
                        Logger.d(CardComponentProvider.TAG, "Falling back to DEFAULT_SUPPORTED_CARDS_LIST")
                    }
                    // The configuration is rebuilt through a new builder that copies every setting
                    // over, so only the card types differ from the one built above.
                    val copyBuilder = CardConfigurationBuilder(
                        configuration.shopperLocale,
                        configuration.environment,
                        configuration.clientKey
                    )
                    copyBuilder.supportedCardTypes = configuration.supportedCardTypes
                    copyBuilder.holderNameRequired = configuration.holderNameRequired
                    copyBuilder.showStorePaymentField = configuration.showStorePaymentField
                    copyBuilder.shopperReference = configuration.shopperReference
                    copyBuilder.hideCvc = configuration.hideCvc
                    copyBuilder.hideCvcStoredCard = configuration.hideCvcStoredCard
                    copyBuilder.socialSecurityNumberVisibility = configuration.socialSecurityNumberVisibility
                    copyBuilder.kcpAuthVisibility = configuration.kcpAuthVisibility
                    copyBuilder.securityMode = configuration.securityMode
                    copyBuilder.installmentConfiguration = configuration.installmentConfiguration
                    copyBuilder.addressConfiguration = configuration.addressConfiguration
                    // This later assignment overrides the copy made a few lines up, so the derived
                    // list, not the original empty one, ends up in the configuration.
                    copyBuilder.supportedCardTypes = Arrays.asList(*supportedCardTypes.toTypedArray())
                    configuration = copyBuilder.build() as CardConfiguration
                }

                val factory = CardComponentFactory(
                    fragment,
                    method,
                    configuration,
                    PublicKeyRepository(),
                    CardDataMapper(),
                    CountryCache(AddressRepository()),
                    CardDataMapper()
                )
                // ViewModelProvider returns the CardComponent already stored for this fragment if
                // there is one, and uses the factory only when none exists yet, so a later call
                // can get back a component built with an earlier configuration.
                val component: BasePaymentComponent =
                    ViewModelProvider(fragment, factory).get(CardComponent::class.java) as CardComponent

                val cardView = (fragment.getViewBinding() as FragmentAddCardBinding).cardView
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                cardView.a = component

                val cardContext = cardView.context
                val cardEnvironment =
                    ((cardView.getComponent() as CardComponent).configuration as CardConfiguration).environment
                val displayMetrics = cardContext.resources.displayMetrics
                val baseUrl = cardEnvironment.baseUrl.toString()
                // Reuse the shared logo loader unless it was created for another base URL
                val logoLoader = synchronized(LogoLoader::class.java) {
                    // The loader is a process-wide instance, and the class lock makes checking and
                    // replacing it one step, so two card views cannot both create one.
                    var current = LogoLoader.instance
                    if (current == null || !StringsKt.D(current.baseUrl, baseUrl)) {
                        if (current != null) {
                            // The old loader's cached logos are evicted before it is replaced, so
                            // images fetched from the previous base URL are not kept.
                            current.cache.evictAll()
                        }
                        current = LogoLoader(baseUrl, displayMetrics)
                        LogoLoader.instance = current
                    }
                    current
                }
                cardView.d = LogoImageLoader(logoLoader)

                // The view's texts use the shopper locale rather than the device locale
                val shopperLocale = (cardView.a as BaseConfigurationComponent).configuration.shopperLocale
                val deviceConfiguration = cardView.context.resources.configuration
                // The device configuration is copied before the locale is set, so the app's own
                // resources keep the device locale and only the created context uses the
                // shopper's.
                val localizedConfiguration = Configuration(deviceConfiguration)
                localizedConfiguration.setLocale(shopperLocale)
                cardView.b = cardView.context.createConfigurationContext(localizedConfiguration)

                val binding = cardView.c
                // Each of the eight inputs gets a change listener and a focus listener with the
                // same index, and each input has its own index from 0 to 7; the safe casts below
                // skip both listeners when an edit text is not of the expected type.
                binding.editTextCardNumber.setOnChangeListener(CardViewChangeListener(cardView, 6))
                binding.editTextCardNumber.setOnFocusChangeListener(CardViewFocusListener(cardView, 6))
                binding.editTextExpiryDate.setOnChangeListener(CardViewChangeListener(cardView, 0))
                binding.editTextExpiryDate.setOnFocusChangeListener(CardViewFocusListener(cardView, 0))

                val securityCodeInput = binding.textInputLayoutSecurityCode.editText as? SecurityCodeInput
                securityCodeInput?.setOnChangeListener(CardViewChangeListener(cardView, 1))
                securityCodeInput?.setOnFocusChangeListener(CardViewFocusListener(cardView, 1))

                val holderNameInput = binding.textInputLayoutCardHolder.editText as? AdyenTextInputEditText
                holderNameInput?.setOnChangeListener(CardViewChangeListener(cardView, 2))
                holderNameInput?.setOnFocusChangeListener(CardViewFocusListener(cardView, 2))

                val socialSecurityNumberInput =
                    binding.textInputLayoutSocialSecurityNumber.editText as? AdyenTextInputEditText
                socialSecurityNumberInput?.setOnChangeListener(CardViewChangeListener(cardView, 3))
                socialSecurityNumberInput?.setOnFocusChangeListener(CardViewFocusListener(cardView, 3))

                val birthDateOrTaxNumberInput =
                    binding.textInputLayoutKcpBirthDateOrTaxNumber.editText as? AdyenTextInputEditText
                birthDateOrTaxNumberInput?.setOnChangeListener(CardViewChangeListener(cardView, 4))
                birthDateOrTaxNumberInput?.setOnFocusChangeListener(CardViewFocusListener(cardView, 4))

                val cardPasswordInput = binding.textInputLayoutKcpCardPassword.editText as? AdyenTextInputEditText
                cardPasswordInput?.setOnChangeListener(CardViewChangeListener(cardView, 7))
                cardPasswordInput?.setOnFocusChangeListener(CardViewFocusListener(cardView, 7))

                val postalCodeInput = binding.textInputLayoutPostalCode.editText as? AdyenTextInputEditText
                postalCodeInput?.setOnChangeListener(CardViewChangeListener(cardView, 5))
                postalCodeInput?.setOnFocusChangeListener(CardViewFocusListener(cardView, 5))

                val addressFormInput = binding.addressFormInput
                val attached = cardView.getComponent()
                addressFormInput.b = attached as CardComponent
                // The store-card switch reports its checked state to the card view through
                // listener 0.
                binding.switchStorePaymentMethod.setOnCheckedChangeListener(CardViewCheckedListener(0, cardView))

                val holderNameLayout = binding.textInputLayoutCardHolder
                val holderNameRequired =
                    ((cardView.getComponent() as CardComponent).delegate as NewCardDelegate).cardConfiguration.holderNameRequired
                // 0 and 8 are View.VISIBLE and View.GONE, so the holder name field is shown only
                // when the component's delegate requires a holder name.
                val holderNameVisibility = if (holderNameRequired) 0 else 8
                holderNameLayout.setVisibility(holderNameVisibility)
                val holderNameEditText: View? = holderNameLayout.editText
                if (holderNameEditText != null) {
                    holderNameEditText.setVisibility(holderNameVisibility)
                    // A hidden holder name field is also made unfocusable so it cannot take focus.
                    holderNameEditText.setFocusable(holderNameRequired)
                }
                val storeSwitch: View = binding.switchStorePaymentMethod
                storeSwitch.setVisibility(
                    if (((cardView.getComponent() as CardComponent).configuration as CardConfiguration).showStorePaymentField) 0 else 8
                )
                cardView.d()

                val localizedContext = cardView.b
                val localizedBinding = cardView.c
                // Each hint, and the switch text below, is looked up through the context that
                // carries the shopper locale, so the labels follow the shopper's language even
                // when the device's differs.
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutCardNumber, 2132082698, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutExpiryDate, 2132082701, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutSecurityCode, 2132082708, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutCardHolder, 2132082702, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutPostalCode, 2132082706, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutSocialSecurityNumber, 2132082709, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutKcpBirthDateOrTaxNumber, 2132082704, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutKcpCardPassword, 2132082705, localizedContext)
                LocalizationUtils.setLocalizedHint(localizedBinding.textInputLayoutInstallments, 2132082718, localizedContext)
                LocalizationUtils.setLocalizedText(localizedBinding.switchStorePaymentMethod, 2132082710, localizedContext)
                val localizedAddressForm = localizedBinding.addressFormInput
                localizedAddressForm.a = localizedContext
                // The card view is made visible only after the component, listeners, visibility
                // rules and texts are in place, so the form never shows half set up.
                cardView.setVisibility(0)

                // Report the component to the analytics job when analytics are enabled
                val attachedComponent = cardView.a
                val analyticsContext = cardView.context
                val paymentComponent = attachedComponent as BasePaymentComponent
                // With analytics off, nothing is sent and no exception can come from the type
                // check.
                if (paymentComponent.analyticsEnabled) {
                    val paymentMethodType = paymentComponent.paymentMethodDelegate.getPaymentMethodType()
                    // A blank payment method type throws here, out of the callback, before any
                    // event is built or enqueued.
                    if (TextUtils.isEmpty(paymentMethodType)) {
                        throw ComponentException("Payment method has empty or null type", null)
                    }
                    val locale = paymentComponent.configuration.shopperLocale
                    val packageName = analyticsContext.packageName
                    // The event records the app's package name, the component group, the payment
                    // method type and the shopper locale as a string.
                    val event = AnalyticEvent(packageName, "components", paymentMethodType, locale.toString())
                    val analyticsEnvironment = paymentComponent.configuration.environment
                    val intent = Intent()
                    intent.putExtra("analytic_event", event)
                    intent.putExtra("env_url_key", analyticsEnvironment.baseUrl.toString())
                    val name = ComponentName(analyticsContext, AnalyticsDispatcher::class.java)
                    // Under the shared lock there is one enqueuer per dispatcher component name:
                    // it is created the first time and reused after that, so repeated setups all
                    // enqueue through the same job.
                    synchronized(WorkEnqueuerService.LOCK) {
                        val enqueuers = WorkEnqueuerService.ENQUEUERS
                        var enqueuer = enqueuers[name] as WorkEnqueuer?
                        if (enqueuer == null) {
                            enqueuer = JobWorkEnqueuer(analyticsContext, name)
                            enqueuers[name] = enqueuer
                        }
                        enqueuer.ensureJobId()
                        val jobEnqueuer = enqueuer as JobWorkEnqueuer
                        val item = JobWorkItem(intent)
                        // Each event becomes one JobWorkItem added to the dispatcher's job through
                        // JobScheduler.enqueue, with the event and the environment's base URL as
                        // intent extras.
                        jobEnqueuer.jobScheduler.enqueue(jobEnqueuer.jobInfo, item)
                    }
                }

                (cardView.getComponent() as CardComponent).outputLiveData.observe(viewLifecycleOwner, cardView)
                val stateOwner = fragment.viewLifecycleOwner
                val saveListener = fragment.onSaveListener
                // Component state goes to the fragment's save listener, and it is observed through
                // the view lifecycle owner, so updates stop when the fragment's view is destroyed.
                component.componentStateLiveData.observe(stateOwner, saveListener)
            }

            4, 5, 6, 7 -> handleAction(p1 as Unit)
            else -> handleAction(p1 as Unit)
        }
    }

    /**
     * invoke never sends types 1 to 3 here, so the last branch runs only for types outside 0 to 7;
     * each branch ignores the Unit argument and works on the fragment.
     */
    fun handleAction(unit: Unit) {
        val host = fragment
        when (type) {
            0 -> {
                AddCardFragment.goBack(host)
            }

            4 -> {
                val dialog = AlertDialogBuilder(host.requireContext()).create()

                dialog.setTitle(2132017908)
                dialog.setMessage(host.getString(2132017907))

                // With cancelling turned off, back presses and outside taps do not close the
                // dialog, so only its single positive button can dismiss it.
                dialog.setCancelable(false)

                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    host.getString(2132017906),
                    AddCardDialogClickListener(host, 0)
                )

                dialog.show()

            }

            5 -> {
                val dialog = AlertDialogBuilder(host.requireContext()).create()

                dialog.setTitle(2132017903)
                dialog.setMessage(host.getString(2132017901))
                dialog.setCancelable(false)

                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    host.getString(2132017900),
                    DefaultClickListener(15)
                )

                dialog.show()
            }

            6 -> {
                // This dialog uses the same title and button text as type 5 with a different
                // message, and hands the click to the fragment's listener 1 instead of a default
                // one.
                val dialog = AlertDialogBuilder(host.requireContext()).create()

                dialog.setTitle(2132017903)
                dialog.setMessage(host.getString(2132017902))
                dialog.setCancelable(false)

                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    host.getString(2132017900),
                    AddCardDialogClickListener(host, 1)
                )

                dialog.show()
            }

            7 -> {
                val selectedIndex = host.getCardViewModel().selectedIndexLiveData
                val context = host.requireActivity()
                val array = context.obtainStyledAttributes(intArrayOf(2130968582))
                // A theme without the attribute gives 0 here, and the TypedArray has to be
                // recycled only after its value has been read.
                val dimensionPixelSize = array.getDimensionPixelSize(0, 0)
                array.recycle()
                selectedIndex.setValue(dimensionPixelSize)
            }

            else -> {
                val previousIndex = host.getCardViewModel().previousIndexLiveData
                val view = host.requireActivity().findViewById<View>(R.id.added_as_financing_account)
                // Before layout has measured the view this is 0; if the activity has no view with
                // this id, the lookup returns null and reading the height throws.
                val measuredHeight = view.measuredHeight
                previousIndex.setValue(measuredHeight)
            }
        }
    }
}
