package au.com.jalreto;

public class BR {
  public static final int _all = 0;

  public static final int accountAndSettingsViewModel = 1;

  public static final int activateOfferState = 2;

  public static final int agreeLoadingState = 3;

  public static final int bonusOffer = 4;

  public static final int bonusViewModel = 5;

  public static final int buttonLabelResId = 6;

  public static final int currentPosition = 7;

  public static final int description = 8;

  public static final int disagreeLoadingState = 9;

  public static final int disclaimerVisibility = 10;

  public static final int discount = 11;

  public static final int error = 12;

  public static final int errorDrawable = 13;

  public static final int errorImageUrl = 14;

  public static final int expiryDate = 15;

  public static final int fuelGrade = 16;

  public static final int fuelPrice = 17;

  public static final int fuelSave = 18;

  public static final int fuelType = 19;

  public static final int hasAcceptedPreviousVersion = 20;

  public static final int isAuthenticating = 21;

  public static final int isBasicOfferListEmpty = 22;

  public static final int isBluetoothReady = 23;

  public static final int isBottomNavVisible = 24;

  public static final int isCancelButtonEnabled = 25;

  public static final int isCancelButtonVisible = 26;

  public static final int isCloseButtonVisible = 27;

  public static final int isDeleteButtonEnabled = 28;

  public static final int isFromPap = 29;

  public static final int isIndicatorVisible = 30;

  public static final int isLoading = 31;

  public static final int isLoadingVisible = 32;

  public static final int isLocationReady = 33;

  public static final int isPromoOfferListEmpty = 34;

  public static final int isSigningOut = 35;

  public static final int isTermsCondLoading = 36;

  public static final int isTitleVisible = 37;

  public static final int isTopNavVisible = 38;

  public static final int item = 39;

  public static final int itemCount = 40;

  public static final int landingImageUrl = 41;

  public static final int lastUpdate = 42;

  public static final int loadingVisibility = 43;

  public static final int loyaltyBackgroundImage = 44;

  public static final int mapVisibility = 45;

  public static final int marketingConsent = 46;

  public static final int model = 47;

  public static final int offer = 48;

  public static final int offers = 49;

  public static final int orders = 50;

  public static final int page = 51;

  public static final int position = 52;

  public static final int price = 53;

  public static final int reward = 54;

  public static final int rewards = 55;

  public static final int saveToPhoneVisibility = 56;

  public static final int savingLabelResId = 57;

  public static final int selfieViewModel = 58;

  public static final int shouldShowParticipatingStores = 59;

  public static final int showActiveRewards = 60;

  public static final int showCheckBox = 61;

  public static final int showEmptyOffersInfo = 62;

  public static final int store = 63;

  public static final int storeName = 64;

  public static final int title = 65;

  public static final int userProfile = 66;

  public static final int userTermsCond = 67;

  public static final int velocityVisibility = 68;

  public static final int viewModel = 69;
}
