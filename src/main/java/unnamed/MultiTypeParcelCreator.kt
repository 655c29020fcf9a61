/*
 * One Parcelable.Creator serves many parcelable types, and the number given to the constructor
 * selects which type createFromParcel rebuilds and which element type newArray allocates. Each
 * branch reads fields in the exact order that type was written, because a Parcel has no field
 * names and any mismatch shifts every later read. The result is cast to T without a check, so a
 * number that does not match T is not caught here.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.enums.MessageMode
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import java.util.Locale
import com.adyen.checkout.card.CardConfiguration

/**
 * Each type number must pick the same class in both methods, and any number outside 0 to 27 falls
 * through to BundleMessage.
 */
class MultiTypeParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(p: Parcel): T {
        return when (type) {
            0 -> ParcelableText(p.readString())
            1 -> {
                // The int is read only to move the parcel position past it, and the one shared
                // object is returned on every read.
                p.readInt()
                FirstParcelableObject
            }
            2 -> {
                p.readInt()
                SecondParcelableObject
            }
            3 -> {
                p.readInt()
                ThirdParcelableObject
            }
            4 -> {
                p.readInt()
                EventCategory
            }
            // The !! throws on a null string, and valueOf throws IllegalArgumentException for a
            // name that is not a constant of the enum.
            5 -> CtaAction.valueOf(p.readString()!!)
            6 -> MessageMode.valueOf(p.readString()!!)
            7 -> ParcelableState(p)
            8 -> FullAddress(
                p.readString(),
                p.readArrayList(String::class.java.classLoader) as List<String>
            )
            9 -> FourthParcelableObject
            10 -> FifthParcelableObject
            11 -> CardConfiguration(p)
            12 -> SourceParcelModel(p)
            13 -> SourceParcelRecord(p)
            14 -> DefaultInstallmentOptions(p)
            15 -> AnalyticsEvent(p)
            16 -> Environment2(p)
            17 -> ParcelRecord(p)
            18 -> GooglePayReadyCallback(p)
            19 -> RepositoryProvider(p)
            // The constructor consumes its own part of the parcel first, and then six more fields
            // follow in fixed order; the underline flag is true only when the stored int is
            // exactly 1.
            20 -> AnchorTextSavedState(p).apply {
                backgroundColor = p.readString()
                textSize = p.readFloat()
                underlineAnchorText = p.readInt() == 1
                anchorText = p.readString()
                anchorTextColor = p.readInt()
                anchorTextSize = p.readInt()
            }
            21 -> ItemStyleState(0).apply {
                // Plain int reads and nullable serializable reads alternate here, so this sequence
                // must match the writer one for one.
                visible = p.readInt()
                mLabelVisibilityMode = p.readSerializable() as Int?
                mBackgroundTintList = p.readSerializable() as Int?
                textColor = p.readSerializable() as Int?
                mIconTint = p.readSerializable() as Int?
                itemRippleColor = p.readSerializable() as Int?
                itemActiveIndicatorColor = p.readSerializable() as Int?
                isShifting = p.readSerializable() as Int?
                mItemPaddingTop = p.readInt()
                mItemPaddingBottom = p.readInt()
                shapeAppearanceRes = p.readInt()
                groupId = p.readString()
                menuGroupId = p.readInt()
                mDefaultMargins = p.readSerializable() as Int?
                mActiveItemMargins = p.readSerializable() as Int?
                mNormalIconSize = p.readSerializable() as Int?
                mSelectedIconSize = p.readSerializable() as Int?
                mActiveLabelHeight = p.readSerializable() as Int?
                mActiveLabelWidth = p.readSerializable() as Int?
                mActiveLabelHorizontalPadding = p.readSerializable() as Int?
                mAlphaAnimationDuration = p.readSerializable() as Boolean?
                mTextScaleUpRatio = p.readSerializable() as Locale?
            }

            22 -> DragFlagsSavedState(p).apply {
                // readValue returns null when null was written, so the drag flags may be absent.
                mDragFlags = p.readValue(DragFlagsSavedState::class.java.classLoader) as Int?
            }
            23 -> {
                val firstValue = p.readParcelable<IntPairValue>(IntPairValue::class.java.classLoader)
                val secondValue = p.readParcelable<IntPairValue>(IntPairValue::class.java.classLoader)
                val thirdValue = p.readParcelable<IntPairValue>(IntPairValue::class.java.classLoader)
                val validator = p.readParcelable<RangeValidator>(RangeValidator::class.java.classLoader)
                val count = p.readInt()
                // Values are read as first, second, third, validator, count, but the constructor
                // takes the validator before the third value.
                RangeConstraints(firstValue, secondValue, validator, thirdValue, count)
            }
            24 -> LongParcelValue(p.readLong())
            // Kotlin evaluates arguments from left to right, so the first int read becomes the
            // first argument.
            25 -> IntPairValue.create(p.readInt(), p.readInt())
            26 -> ModeCoordinateState().apply {
                mode = p.readInt()
                coordinate = p.readParcelable<CoordinateData>(ModeCoordinateState::class.java.classLoader)
            }
            27 -> ParcelPayload(p)
            else -> {
                // SafeParcelable layout: only field 2 (the bundle) is read, the rest is skipped.
                val sp = SafeParcelReader.validateObjectHeader(p)
                var bg: Bundle? = null
                while (p.dataPosition() < sp) {
                    val c = SafeParcelReader.readHeader(p)
                    when (SafeParcelReader.getFieldId(c)) {
                        // If field 2 is absent the bundle stays null; if it occurs more than once,
                        // the last one is kept.
                        2 -> bg = SafeParcelReader.createBundle(p, c)
                        else -> SafeParcelReader.skipUnknownField(p, c)
                    }
                }
                // Throws if the reads did not stop exactly at the object's end position.
                SafeParcelReader.ensureAtEnd(p, sp)
                BundleMessage(bg)
            }
        } as T
    }

    /**
     * arrayOfNulls creates an array whose runtime element type is the chosen class, so the
     * unchecked cast holds only when T matches the type number.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<ParcelableText>(size)
            1 -> arrayOfNulls<FirstParcelableObject>(size)
            2 -> arrayOfNulls<SecondParcelableObject>(size)
            3 -> arrayOfNulls<ThirdParcelableObject>(size)
            4 -> arrayOfNulls<EventCategory>(size)
            5 -> arrayOfNulls<CtaAction>(size)
            6 -> arrayOfNulls<MessageMode>(size)
            7 -> arrayOfNulls<ParcelableState>(size)
            8 -> arrayOfNulls<FullAddress>(size)
            9 -> arrayOfNulls<FourthParcelableObject>(size)
            10 -> arrayOfNulls<FifthParcelableObject>(size)
            11 -> arrayOfNulls<CardConfiguration>(size)
            12 -> arrayOfNulls<SourceParcelModel>(size)
            13 -> arrayOfNulls<SourceParcelRecord>(size)
            14 -> arrayOfNulls<DefaultInstallmentOptions>(size)
            15 -> arrayOfNulls<AnalyticsEvent>(size)
            16 -> arrayOfNulls<Environment2>(size)
            17 -> arrayOfNulls<ParcelRecord>(size)
            18 -> arrayOfNulls<GooglePayReadyCallback>(size)
            19 -> arrayOfNulls<RepositoryProvider>(size)
            20 -> arrayOfNulls<AnchorTextSavedState>(size)
            21 -> arrayOfNulls<ItemStyleState>(size)
            22 -> arrayOfNulls<DragFlagsSavedState>(size)
            23 -> arrayOfNulls<RangeConstraints>(size)
            24 -> arrayOfNulls<LongParcelValue>(size)
            25 -> arrayOfNulls<IntPairValue>(size)
            26 -> arrayOfNulls<ModeCoordinateState>(size)
            27 -> arrayOfNulls<ParcelPayload>(size)
            else -> arrayOfNulls<BundleMessage>(size)
        } as Array<T?>
    }
}
