/*
 * Builds analytics events from loose caller values and hands each one to BaseFeature.trackEvent.
 * Each track method wraps its inputs in typed property objects, swaps missing values for a default
 * that depends on the field (-1, "", "-1", false or a null property), and then constructs one
 * event. The WithDefaults variants first set to null the arguments whose bits are set in mask,
 * then delegate to the matching track method. trackGroupActivity instead reads its values as text
 * from a NewEvents property map. Most methods also update two shared static counters, and decode
 * reads a shared static table while holding DecodeState.lock.
 */
package analytics;

import android.graphics.Color;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.Map;

import o.FragmentManager$OpGenerator;

/**
 * All members are static, so nothing is kept per instance: the caller supplies the BaseFeature
 * that receives each event, and the only state that persists between calls is in the static fields
 * below.
 */
public final class FeatureEvents {
    // Counters that select between the equivalent branches below.
    private static int branchCounter;
    /**
     * Each update in this class stores the other counter plus an odd constant, reduced % 128, so
     * after any update a counter holds a value from 0 to 127; for example, branchCounter 120 plus
     * 123 gives 243, which is stored as 115.
     */
    private static int branchResidue = 1;
    /**
     * Subtracted from every table character that decode reads, after the index lookup.
     */
    private static int decodeOffset = 209;
    /**
     * While true, decode builds its result from byteIndices and never touches the char or int
     * index arrays, so callers may pass null for those two.
     */
    private static boolean useByteIndices = true;
    /**
     * Checked only when useByteIndices is false; while true, decode reads charIndices and ignores
     * intIndices.
     */
    private static boolean useCharIndices = true;
    /**
     * Shared lookup table for decode; each call copies the reference into a local inside the lock,
     * so one call reads one table throughout.
     */
    private static char[] decodeTable = {};

    /**
     * Sends a ChannelStatusEvent. Missing values are filled field by field: an absent or
     * unreadable longValue becomes -1, a null channelUrl, channelType or detail becomes "", and a
     * null channelNumber or extraNumber becomes -1. source and connectionStatus go through
     * unchanged, null included.
     */
    public static final void trackChannelStatus(BaseFeature baseFeature, String source, String longValue,
            String channelUrl, Integer channelNumber, String channelType, boolean flag, Integer extraNumber,
            String connectionStatus, String detail) {
        // source gets no default here, unlike in trackInteraction, so a null reaches
        // SourceProperty as is.
        SourceProperty sourceProperty = new SourceProperty(source);
        long parsedValue;
        // Two paths produce -1: a null string, and a non-null string for which ah$b returns null.
        // Only a non-null Long from ah$b supplies a real value.
        if (longValue != null) {
            int step = branchCounter + 123;
            branchResidue = step % 128;
            Long number = FragmentManager$OpGenerator.ah$b(longValue);
            if (step % 2 == 0) {
                ((FeatureEvents) null).superHashCode();
            }
            // A null from ah$b counts as "no value", the same as a null longValue argument.
            if (number == null) {
                parsedValue = -1L;
            } else {
                int nextStep = branchCounter + 45;
                branchResidue = nextStep % 128;
                parsedValue = number.longValue();
                if (nextStep % 2 == 0) {
                    ((FeatureEvents) null).superHashCode();
                }
            }
        } else {
            parsedValue = -1L;
        }
        // parsedValue is definitely assigned on every branch above, so by this point it holds
        // either the Long's value or -1.
        LongValueProperty longValueProperty = new LongValueProperty(parsedValue);
        String url;
        // A null URL is sent as an empty string, not as an absent property, so the event always
        // carries a ChannelUrlProperty.
        if (channelUrl == null) {
            int step = branchCounter + 67;
            branchResidue = step % 128;
            if (step % 2 == 0) {
                int invalid = 30 / 0;
            }
            url = "";
        } else {
            url = channelUrl;
        }
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(url);
        // Example: channelNumber 5 is sent as 5, and null is sent as -1, so -1 cannot be told
        // apart from an explicit -1 input.
        int number = channelNumber != null ? channelNumber.intValue() : -1;
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(number);
        String type;
        // The same rule as channelUrl: a null type is sent as "".
        if (channelType == null) {
            int step = branchResidue + 13;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            type = "";
        } else {
            type = channelType;
        }
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(type);
        // The boolean is sent as an int: true becomes 1 and false becomes 0.
        FlagValueProperty flagValueProperty = new FlagValueProperty(flag ? 1 : 0);
        // As with channelNumber, a null extraNumber is sent as -1.
        int extra = extraNumber != null ? extraNumber.intValue() : -1;
        ExtraNumberProperty extraNumberProperty = new ExtraNumberProperty(extra);
        // connectionStatus gets no default here, unlike in trackInteraction where null is turned
        // into "".
        ConnectionStatusProperty connectionStatusProperty = new ConnectionStatusProperty(connectionStatus);
        String detailText = detail != null ? detail : "";
        DetailProperty detailProperty = new DetailProperty(detailText);
        // Argument order differs from the order in which the properties were created above; it has
        // to follow the ChannelStatusEvent constructor, and swapping two properties of the same
        // type would not be caught by the compiler.
        baseFeature.trackEvent(new ChannelStatusEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                connectionStatusProperty, flagValueProperty, longValueProperty, detailProperty, extraNumberProperty,
                sourceProperty));
    }

    /**
     * Sends an ItemNumberEvent. A null itemNumber leaves the property null instead of falling back
     * to -1, so the event receives null in that slot.
     */
    public static final void trackItemNumber(BaseFeature baseFeature, String source, Integer itemNumber) {
        ItemNumberProperty itemNumberProperty = null;
        SourceProperty sourceProperty = new SourceProperty(source);
        if (itemNumber != null) {
            itemNumberProperty = new ItemNumberProperty(itemNumber.intValue());
        } else {
            int step = branchResidue + 87;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        // itemNumberProperty starts as null and is replaced only when itemNumber is present.
        baseFeature.trackEvent(new ItemNumberEvent(itemNumberProperty, sourceProperty));
    }

    /**
     * Sends an InteractionEvent. A null source or connectionStatus is replaced with "", a null
     * value with -1, and interaction is passed unchanged.
     */
    public static final void trackInteraction(BaseFeature baseFeature, String interaction, String source, Long value,
            String connectionStatus) {
        InteractionProperty interactionProperty = new InteractionProperty(interaction);
        // The parameter itself is reassigned, so the SourceProperty below sees "" instead of null.
        if (source == null) {
            int step = branchResidue + 53;
            branchCounter = step % 128;
            int parity = step % 2;
            source = "";
        }
        SourceProperty sourceProperty = new SourceProperty(source);
        // Example: value 300L is sent as 300, and null is sent as -1.
        long longValue = value != null ? value.longValue() : -1L;
        LongValueProperty longValueProperty = new LongValueProperty(longValue);
        // As with source, the parameter is overwritten with "" before it is wrapped.
        if (connectionStatus == null) {
            int step = branchCounter + 107;
            branchResidue = step % 128;
            int parity = step % 2;
            connectionStatus = "";
        }
        ConnectionStatusProperty connectionStatusProperty = new ConnectionStatusProperty(connectionStatus);
        // The event constructor takes connection status first and source last, which differs from
        // the order in which they were built.
        baseFeature.trackEvent(new InteractionEvent(connectionStatusProperty, interactionProperty, longValueProperty,
                sourceProperty));
    }

    /**
     * Sends a ChannelStateEvent. A null channelNumber or value leaves the matching property null;
     * channelCustomType, channelUrl and source are wrapped unchanged, and isAdmin is a primitive,
     * so its property is always built.
     */
    public static final void trackChannelState(BaseFeature baseFeature, String channelCustomType,
            Integer channelNumber, String channelUrl, boolean isAdmin, String source, Long value) {
        LongValueProperty longValueProperty = null;
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelCustomType);
        ChannelNumberProperty channelNumberProperty;
        // Absent means no property at all here, in contrast to trackChannelStatus, which sends -1.
        if (channelNumber != null) {
            channelNumberProperty = new ChannelNumberProperty(channelNumber.intValue());
        } else {
            int step = branchCounter + 37;
            branchResidue = step % 128;
            int parity = step % 2;
            channelNumberProperty = null;
        }
        // channelUrl gets no "" default in this method; null is passed straight to
        // ChannelUrlProperty.
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(source);
        // longValueProperty was initialised to null, so it changes only when value is present.
        if (value != null) {
            longValueProperty = new LongValueProperty(value.longValue());
        } else {
            int step = branchCounter + 37;
            branchResidue = step % 128;
            int parity = step % 2;
        }
        // All six properties go to the event, and any of the two optional ones may be null.
        baseFeature.trackEvent(new ChannelStateEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                isAdminProperty, longValueProperty, sourceProperty));
    }

    /**
     * Handles fields exactly as trackChannelState does, but emits a ChannelDetailEvent; the URL
     * property is built last, just before the event.
     */
    public static final void trackChannelDetail(BaseFeature baseFeature, String channelCustomType,
            Integer channelNumber, String channelUrl, boolean isAdmin, String source, Long value) {
        LongValueProperty longValueProperty = null;
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelCustomType);
        ChannelNumberProperty channelNumberProperty;
        // A present number is wrapped; a null one makes the property null instead of -1.
        if (channelNumber != null) {
            channelNumberProperty = new ChannelNumberProperty(channelNumber.intValue());
            int step = branchCounter + 83;
            branchResidue = step % 128;
            int parity = step % 2;
        } else {
            int step = branchResidue + 3;
            branchCounter = step % 128;
            int parity = step % 2;
            channelNumberProperty = null;
        }
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(source);
        // A null value leaves longValueProperty as null.
        if (value != null) {
            longValueProperty = new LongValueProperty(value.longValue());
        } else {
            int step = branchCounter + 105;
            branchResidue = step % 128;
            int parity = step % 2;
        }
        // channelUrl is wrapped unchanged, even when null.
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        baseFeature.trackEvent(new ChannelDetailEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                isAdminProperty, longValueProperty, sourceProperty));
    }

    /**
     * Sends a ChannelSourceEvent. A null channelUrl becomes "", but a null channelType becomes a
     * null property, so the two string fields follow different rules. channelNumber is an int and
     * is always sent, and a null value leaves its property null.
     */
    public static final void trackChannelSource(BaseFeature feature, String channelUrl, String channelType,
            boolean isAdmin, String source, int channelNumber, Long value) {
        int step = branchResidue + 87;
        branchCounter = step % 128;
        int parity = step % 2;
        LongValueProperty longValueProperty = null;
        String url;
        // An empty-string URL keeps ChannelUrlProperty present in the event.
        if (channelUrl == null) {
            int urlStep = branchCounter + 111;
            branchResidue = urlStep % 128;
            if (urlStep % 2 == 0) {
                ((FeatureEvents) null).superHashCode();
            }
            int nextStep = branchCounter + 33;
            branchResidue = nextStep % 128;
            int nextParity = nextStep % 2;
            url = "";
        } else {
            url = channelUrl;
        }
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(url);
        ChannelTypeProperty channelTypeProperty;
        // Unlike the URL, a missing type is left out as a null property.
        if (channelType != null) {
            channelTypeProperty = new ChannelTypeProperty(channelType);
            int typeStep = branchCounter + 21;
            branchResidue = typeStep % 128;
            int typeParity = typeStep % 2;
        } else {
            channelTypeProperty = null;
        }
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(source);
        // channelNumber is an int here, so there is no absent case and no -1 fallback.
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(channelNumber);
        // longValueProperty stays null unless value is present.
        if (value != null) {
            longValueProperty = new LongValueProperty(value.longValue());
        }
        feature.trackEvent(new ChannelSourceEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                isAdminProperty, longValueProperty, sourceProperty));
    }

    /**
     * Builds a GroupActivityEvent from the text form of entries in newEvent's property map. Each
     * entry is read with get and toString; absent entries fall back to "" for source, channelUrl
     * and group, to null for flow, to false for isAdmin and to -1 for timeSpent and the two
     * counts.
     */
    public static final void trackGroupActivity(BaseFeature baseFeature, NewEvents newEvent) {
        // The map is fetched once here, but the later lookups call getPropertiesMap again; they
        // read the same entries only if NewEvents returns the same contents each time.
        Map<String, Object> propertiesMap = newEvent.getPropertiesMap();
        // Stays null unless the SizeOfPhonebook entry is present and gives a non-null result from
        // $values.
        Number phonebookSize = null;
        // The key for the source entry is produced by decode and interned, so its text does not
        // appear in the source code.
        Object sourceValue = propertiesMap.get(decode(127 - Color.blue(0), null, null, new byte[]{}).intern());
        String group = "";
        String source;
        // The assignment inside the condition stores toString's result; an absent entry, or a null
        // from toString, leaves source as "".
        if (sourceValue == null || (source = sourceValue.toString()) == null) {
            source = "";
        }
        SourceProperty sourceProperty = new SourceProperty(source);
        // Looked up under the literal key "channelUrl"; a missing entry is sent as "".
        Object channelUrlValue = newEvent.getPropertiesMap().get("channelUrl");
        String channelUrl;
        if (channelUrlValue == null || (channelUrl = channelUrlValue.toString()) == null) {
            int step = branchResidue + 89;
            branchCounter = step % 128;
            int parity = step % 2;
            channelUrl = "";
        }
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        // group was set to "" up front, so it changes only when the entry exists and its text is
        // non-null.
        Object groupValue = newEvent.getPropertiesMap().get("group");
        if (groupValue != null) {
            int step = branchResidue + 79;
            branchCounter = step % 128;
            int parity = step % 2;
            String groupText = groupValue.toString();
            if (groupText == null) {
                int nullStep = branchResidue + 113;
                branchCounter = nullStep % 128;
                if (nullStep % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } else {
                group = groupText;
            }
        }
        GroupProperty groupProperty = new GroupProperty(group);
        // Unlike the string fields above, a missing flow is sent as a null property instead of "".
        Object flowValue = newEvent.getPropertiesMap().get("flow");
        String flow;
        FlowProperty flowProperty;
        if (flowValue != null && (flow = flowValue.toString()) != null) {
            flowProperty = new FlowProperty(flow);
        } else {
            flowProperty = null;
        }
        // Passing null to Boolean.parseBoolean yields false, so a missing isAdmin entry counts as
        // not admin.
        Object isAdminValue = newEvent.getPropertiesMap().get("isAdmin");
        String isAdminText;
        if (isAdminValue != null) {
            isAdminText = isAdminValue.toString();
            int step = branchCounter + 43;
            branchResidue = step % 128;
            int parity = step % 2;
        } else {
            isAdminText = null;
        }
        // Only the text "true", compared ignoring case, gives true: "TRUE" yields true, while
        // "yes" or "1" yield false.
        boolean isAdmin = Boolean.parseBoolean(isAdminText);
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        // The text of timeSpent goes through ah$b; a missing entry, or a null from ah$b, ends up
        // as -1.
        Object timeSpentValue = newEvent.getPropertiesMap().get("timeSpent");
        Long timeSpent;
        if (timeSpentValue != null) {
            String timeSpentText = timeSpentValue.toString();
            if (timeSpentText != null) {
                timeSpent = FragmentManager$OpGenerator.ah$b(timeSpentText);
            } else {
                timeSpent = null;
            }
        } else {
            timeSpent = null;
        }
        long timeSpentLong;
        // Example: when ah$b returns 45 the property holds 45; when it returns null the property
        // holds -1.
        if (timeSpent != null) {
            timeSpentLong = timeSpent.longValue();
        } else {
            timeSpentLong = -1L;
            int step = branchCounter + 117;
            branchResidue = step % 128;
            int parity = step % 2;
        }
        TimeSpentProperty timeSpentProperty = new TimeSpentProperty(timeSpentLong);
        // The entry is read under the literal key "contactsondream11" and converted with $values;
        // its Number result is narrowed by intValue.
        Object contactsValue = newEvent.getPropertiesMap().get("contactsondream11");
        String contactsText;
        Number contacts;
        if (contactsValue != null && (contactsText = contactsValue.toString()) != null) {
            int step = branchResidue + 45;
            branchCounter = step % 128;
            int parity = step % 2;
            contacts = FragmentManager$OpGenerator.$values(contactsText);
        } else {
            contacts = null;
        }
        // A missing entry, or a null from $values, is sent as -1.
        int contactsCount = contacts != null ? contacts.intValue() : -1;
        ContactsOnAppProperty contactsOnAppProperty = new ContactsOnAppProperty(contactsCount);
        // Read the same way as the contacts count, with phonebookSize declared at the top of the
        // method as the holder.
        Object phonebookValue = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        if (phonebookValue != null) {
            int step = branchResidue + 67;
            branchCounter = step % 128;
            String phonebookText = phonebookValue.toString();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (phonebookText != null) {
                phonebookSize = FragmentManager$OpGenerator.$values(phonebookText);
            }
        }
        // Example: a $values result of 250 is sent as 250, and a missing entry as -1.
        int phonebookCount = phonebookSize != null ? phonebookSize.intValue() : -1;
        PhonebookSizeProperty phonebookSizeProperty = new PhonebookSizeProperty(phonebookCount);
        // All eight properties go into the event; only flowProperty can be null here.
        baseFeature.trackEvent(new GroupActivityEvent(contactsOnAppProperty, phonebookSizeProperty,
                channelUrlProperty, flowProperty, groupProperty, isAdminProperty, sourceProperty, timeSpentProperty));
    }

    /**
     * Sends a ChannelGroupEvent. Only group is optional: null gives a null GroupProperty. The
     * remaining values, including the int channelNumber, are wrapped unchanged.
     */
    public static final void trackChannelGroup(BaseFeature feature, String group, boolean isAdmin, String source,
            String channelCustomType, int channelNumber, String channelUrl) {
        int step = branchResidue + 1;
        branchCounter = step % 128;
        int parity = step % 2;
        // A null group drops the property instead of sending "".
        GroupProperty groupProperty = group != null ? new GroupProperty(group) : null;
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        SourceProperty sourceProperty = new SourceProperty(source);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelCustomType);
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(channelNumber);
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        // The counter update after the call runs only once trackEvent has returned.
        feature.trackEvent(new ChannelGroupEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                groupProperty, isAdminProperty, sourceProperty));
        int endStep = branchCounter + 89;
        branchResidue = endStep % 128;
        if (endStep % 2 == 0) {
            ((FeatureEvents) null).superHashCode();
        }
    }

    /**
     * Sends an ActiveStateEvent. Only subState has a default, "" when null; source, activeState
     * and updateType are wrapped unchanged.
     */
    public static final void trackActiveState(BaseFeature baseFeature, String source, String activeState,
            String subState, String updateType) {
        SourceProperty sourceProperty = new SourceProperty(source);
        ActiveStateProperty activeStateProperty = new ActiveStateProperty(activeState);
        // The parameter is overwritten so that SubStateProperty receives "" rather than null.
        if (subState == null) {
            int step = branchCounter + 7;
            branchResidue = step % 128;
            int parity = step % 2;
            subState = "";
        }
        SubStateProperty subStateProperty = new SubStateProperty(subState);
        UpdateTypeProperty updateTypeProperty = new UpdateTypeProperty(updateType);
        // The counter update that follows runs after the event has been handed over.
        baseFeature.trackEvent(new ActiveStateEvent(activeStateProperty, subStateProperty, sourceProperty,
                updateTypeProperty));
        int endStep = branchCounter + 53;
        branchResidue = endStep % 128;
        int endParity = endStep % 2;
    }

    // Applies the defaults selected by the bits of mask.
    public static void trackNumberedLabelWithDefaults(BaseFeature feature, String source, String label,
            String referenceValue, int itemNumber, int secondaryNumber, int mask) {
        // Bit 4 drops label and bit 8 drops referenceValue; no other bits are read. Example: mask
        // 12 (4 | 8) sends both as null, so trackNumberedLabel creates neither a label nor a
        // reference property.
        if ((mask & 4) != 0) {
            int step = branchCounter + 83;
            branchResidue = step % 128;
            if (step % 2 == 0) {
                int invalid = 73 / 0;
            }
            label = null;
        }
        String reference;
        // Example: with mask 8, referenceValue is replaced by null no matter what the caller
        // passed.
        if ((mask & 8) != 0) {
            int step = branchCounter + 53;
            branchResidue = step % 128;
            int parity = step % 2;
            reference = null;
        } else {
            reference = referenceValue;
        }
        // source, itemNumber and secondaryNumber are forwarded unchanged whatever the mask.
        trackNumberedLabel(feature, source, label, reference, itemNumber, secondaryNumber);
    }

    /**
     * Sends a NumberedLabelEvent. A null label gives a null LabelProperty, and referenceValue is
     * sent only when it is non-null and ah$b returns a non-null Long for it. The two int numbers
     * are always sent.
     */
    public static final void trackNumberedLabel(BaseFeature baseFeature, String source, String label,
            String referenceValue, int itemNumber, int secondaryNumber) {
        ReferenceValueProperty referenceValueProperty = null;
        SourceProperty sourceProperty = new SourceProperty(source);
        LabelProperty labelProperty = label != null ? new LabelProperty(label) : null;
        Long parsedReference;
        // The null check comes first, so ah$b is called only with non-null text; a null result
        // from ah$b is treated the same as a null referenceValue.
        if (referenceValue != null && (parsedReference = FragmentManager$OpGenerator.ah$b(referenceValue)) != null) {
            referenceValueProperty = new ReferenceValueProperty(parsedReference.longValue());
            int step = branchCounter + 73;
            branchResidue = step % 128;
            int parity = step % 2;
        } else {
            int step = branchCounter + 95;
            branchResidue = step % 128;
            int parity = step % 2;
        }
        // Both ints are wrapped directly, with no absent case.
        ItemNumberProperty itemNumberProperty = new ItemNumberProperty(itemNumber);
        SecondaryNumberProperty secondaryNumberProperty = new SecondaryNumberProperty(secondaryNumber);
        // referenceValueProperty and labelProperty may be null in this call.
        baseFeature.trackEvent(new NumberedLabelEvent(referenceValueProperty, itemNumberProperty,
                secondaryNumberProperty, labelProperty, sourceProperty));
    }

    /**
     * Sends a TextDetailsEvent. identifier is sent only when ah$b returns a non-null Long for it,
     * and every other optional input (primaryNumber and the four text fields) maps null to a null
     * property. source is wrapped unchanged.
     */
    public static final void trackTextDetails(BaseFeature feature, String identifier, Integer primaryNumber,
            String source, String optionalText, String auxiliaryText, String additionalText,
            String supplementaryText) {
        int step = branchCounter + 83;
        branchResidue = step % 128;
        int parity = step % 2;
        SupplementaryTextProperty noSupplementaryText = null;
        IdentifierProperty identifierProperty = null;
        // ah$b is skipped for a null identifier, and a null from ah$b also leaves
        // identifierProperty null.
        Long parsedIdentifier = identifier != null ? FragmentManager$OpGenerator.ah$b(identifier) : null;
        if (parsedIdentifier != null) {
            identifierProperty = new IdentifierProperty(parsedIdentifier.longValue());
        } else {
            int nullStep = branchResidue + 47;
            branchCounter = nullStep % 128;
            int nullParity = nullStep % 2;
        }
        // A present primaryNumber is unboxed and wrapped; null drops the property.
        PrimaryNumberProperty primaryNumberProperty = primaryNumber != null
                ? new PrimaryNumberProperty(primaryNumber.intValue()) : null;
        SourceProperty sourceProperty = new SourceProperty(source);
        // The optional and auxiliary texts use the same rule: wrap when non-null, otherwise null.
        OptionalTextProperty optionalTextProperty = optionalText != null ? new OptionalTextProperty(optionalText) : null;
        AuxiliaryTextProperty auxiliaryTextProperty = auxiliaryText != null
                ? new AuxiliaryTextProperty(auxiliaryText) : null;
        AdditionalTextProperty additionalTextProperty;
        if (additionalText != null) {
            additionalTextProperty = new AdditionalTextProperty(additionalText);
        } else {
            int textStep = branchCounter + 101;
            branchResidue = textStep % 128;
            int textParity = textStep % 2;
            additionalTextProperty = null;
        }
        // noSupplementaryText is null, so a null supplementaryText leaves the property null.
        SupplementaryTextProperty supplementaryTextProperty = supplementaryText != null
                ? new SupplementaryTextProperty(supplementaryText) : noSupplementaryText;
        // Up to six of the seven properties may be null; only sourceProperty is always created.
        feature.trackEvent(new TextDetailsEvent(identifierProperty, auxiliaryTextProperty, primaryNumberProperty,
                sourceProperty, optionalTextProperty, supplementaryTextProperty, additionalTextProperty));
    }

    // Applies the defaults selected by the bits of mask.
    public static void trackContestWithDefaults(BaseFeature feature, int primaryNumber, int integerValue,
            double doubleValue, String numericText, String errorMessage, String channelUrl, Long longValue,
            Boolean isAdmin, Integer channelNumber, String channelType, double decimalValue, String contestType,
            String contestCategory, String behaviour, String contestPage, int contestNumber, long contestLong,
            boolean contestFlag, String inviteCode, boolean optionFlag, boolean extraFlag, int contestCount,
            String contestText, int contestIndex, int contestValue, int mask) {
        int step = branchCounter + 95;
        branchResidue = step % 128;
        boolean dropErrorMessage = step % 2 == 0 ? (mask | 0x78) != 0 : (mask & 0x20) != 0;
        // When dropErrorMessage holds, trackContest receives null and creates no error property.
        String error = dropErrorMessage ? null : errorMessage;
        // Bit 0x40 drops channelUrl. Example: mask 0x240 (0x200 | 0x40) sends both channelUrl and
        // channelNumber as null.
        String url = (mask & 0x40) != 0 ? null : channelUrl;
        Long value;
        // Bit 0x80 drops longValue.
        if ((mask & 0x80) != 0) {
            int valueStep = branchResidue + 119;
            branchCounter = valueStep % 128;
            int valueParity = valueStep % 2;
            value = null;
        } else {
            value = longValue;
        }
        // Bit 0x200 drops channelNumber and bit 0x400 drops channelType.
        Integer number = (mask & 0x200) != 0 ? null : channelNumber;
        String type = (mask & 0x400) != 0 ? null : channelType;
        String text;
        // Bit 0x800000 drops contestText.
        if ((mask & 0x800000) != 0) {
            int textStep = branchResidue + 31;
            branchCounter = textStep % 128;
            if (textStep % 2 != 0) {
                int invalid = 77 / 0;
            }
            int nextStep = branchCounter + 19;
            branchResidue = nextStep % 128;
            int nextParity = nextStep % 2;
            text = null;
        } else {
            text = contestText;
        }
        // Every argument that no mask bit covers is forwarded unchanged.
        trackContest(feature, primaryNumber, integerValue, doubleValue, numericText, error, url, value, isAdmin,
                number, type, decimalValue, contestType, contestCategory, behaviour, contestPage, contestNumber,
                contestLong, contestFlag, inviteCode, optionFlag, extraFlag, contestCount, text, contestIndex,
                contestValue);
    }

    /**
     * Sends a ContestEvent. numericText defaults to the string "-1" and isAdmin to false;
     * errorMessage, channelUrl, longValue, channelNumber, channelType and contestText become null
     * properties when null. The other inputs are wrapped unchanged.
     */
    public static final void trackContest(BaseFeature baseFeature, int primaryNumber, int integerValue,
            double doubleValue, String numericText, String errorMessage, String channelUrl, Long longValue,
            Boolean isAdmin, Integer channelNumber, String channelType, double decimalValue, String contestType,
            String contestCategory, String behaviour, String contestPage, int contestNumber, long contestLong,
            boolean contestFlag, String inviteCode, boolean optionFlag, boolean extraFlag, int contestCount,
            String contestText, int contestIndex, int contestValue) {
        PrimaryNumberProperty primaryNumberProperty = new PrimaryNumberProperty(primaryNumber);
        IntegerValueProperty integerValueProperty = new IntegerValueProperty(integerValue);
        DoubleValueProperty doubleValueProperty = new DoubleValueProperty(doubleValue);
        // The default is text, not a number: a null numericText is sent as "-1".
        String numeric = numericText == null ? "-1" : numericText;
        NumericTextProperty numericTextProperty = new NumericTextProperty(numeric);
        // A null errorMessage removes the property instead of sending "".
        ErrorMessageProperty errorMessageProperty = errorMessage != null ? new ErrorMessageProperty(errorMessage) : null;
        ChannelUrlProperty channelUrlProperty = channelUrl != null ? new ChannelUrlProperty(channelUrl) : null;
        LongValueProperty longValueProperty = longValue != null ? new LongValueProperty(longValue.longValue()) : null;
        boolean admin;
        // A null Boolean counts as false, so the event always carries an IsAdminProperty.
        if (isAdmin == null) {
            int step = branchResidue + 93;
            branchCounter = step % 128;
            int parity = step % 2;
            admin = false;
        } else {
            admin = isAdmin;
        }
        IsAdminProperty isAdminProperty = new IsAdminProperty(admin);
        ChannelNumberProperty channelNumberProperty = channelNumber != null
                ? new ChannelNumberProperty(channelNumber.intValue()) : null;
        ChannelTypeProperty channelTypeProperty;
        // A missing channelType becomes a null property.
        if (channelType != null) {
            channelTypeProperty = new ChannelTypeProperty(channelType);
            int step = branchResidue + 123;
            branchCounter = step % 128;
            int parity = step % 2;
        } else {
            channelTypeProperty = null;
        }
        // Primitive inputs from here on are wrapped directly, while the string inputs are wrapped
        // even when null.
        DecimalValueProperty decimalValueProperty = new DecimalValueProperty(decimalValue);
        ContestTypeProperty contestTypeProperty = new ContestTypeProperty(contestType);
        ContestCategoryProperty contestCategoryProperty = new ContestCategoryProperty(contestCategory);
        BehaviourProperty behaviourProperty = new BehaviourProperty(behaviour);
        ContestPageProperty contestPageProperty = new ContestPageProperty(contestPage);
        ContestNumberProperty contestNumberProperty = new ContestNumberProperty(contestNumber);
        ContestLongProperty contestLongProperty = new ContestLongProperty(contestLong);
        ContestFlagProperty contestFlagProperty = new ContestFlagProperty(contestFlag);
        InviteCodeProperty inviteCodeProperty = new InviteCodeProperty(inviteCode);
        OptionFlagProperty optionFlagProperty = new OptionFlagProperty(optionFlag);
        ExtraFlagProperty extraFlagProperty = new ExtraFlagProperty(extraFlag);
        ContestCountProperty contestCountProperty = new ContestCountProperty(contestCount);
        // contestText is the only string in this group that becomes a null property when null.
        ContestTextProperty contestTextProperty = contestText != null ? new ContestTextProperty(contestText) : null;
        ContestIndexProperty contestIndexProperty = new ContestIndexProperty(contestIndex);
        ContestValueProperty contestValueProperty = new ContestValueProperty(contestValue);
        // The event receives a literal null in the slot after channelNumberProperty and the
        // constant 16 as its last argument; neither depends on the inputs.
        baseFeature.trackEvent(new ContestEvent(behaviourProperty, channelUrlProperty, channelTypeProperty,
                channelNumberProperty, null, contestCategoryProperty, numericTextProperty, contestPageProperty,
                contestNumberProperty, contestTypeProperty, contestLongProperty, decimalValueProperty,
                errorMessageProperty, contestFlagProperty, inviteCodeProperty, isAdminProperty, optionFlagProperty,
                extraFlagProperty, contestCountProperty, contestTextProperty, longValueProperty, doubleValueProperty,
                primaryNumberProperty, contestIndexProperty, contestValueProperty, integerValueProperty, 16));
    }

    // Applies the defaults selected by the bits of mask.
    public static void trackLeagueJoinWithDefaults(BaseFeature feature, int primaryNumber, int integerValue,
            double doubleValue, String numericText, String channelUrl, Boolean isAdmin, Integer channelNumber,
            String channelType, double decimalValue, String contestType, String contestCategory, String behaviour,
            String contestPage, int contestNumber, long contestLong, boolean contestFlag, String inviteCode,
            boolean optionFlag, boolean extraFlag, int contestCount, String contestText, int leagueNumber,
            int contestValue, boolean leagueFlag, String leagueJoinSource, String mode, int mask) {
        String url;
        // Bit 0x20 drops channelUrl. Example: mask 0x1A0 (0x100 | 0x80 | 0x20) sends channelUrl,
        // channelNumber and channelType all as null.
        if ((mask & 0x20) != 0) {
            int step = branchCounter + 31;
            branchResidue = step % 128;
            int parity = step % 2;
            url = null;
        } else {
            url = channelUrl;
        }
        // Bit 0x80 drops channelNumber.
        Integer number = (mask & 0x80) != 0 ? null : channelNumber;
        String type;
        // Bit 0x100 drops channelType; when the bit is clear the caller's value is used.
        if ((mask & 0x100) == 0) {
            type = channelType;
        } else {
            int step = branchCounter + 47;
            branchResidue = step % 128;
            if (step % 2 == 0) {
                int invalid = 38 / 0;
            }
            type = null;
        }
        // Bit 0x200000 drops contestText.
        String text = (mask & 0x200000) == 0 ? contestText : null;
        // All other arguments, including the league fields and mode, are forwarded unchanged.
        trackLeagueJoin(feature, primaryNumber, integerValue, doubleValue, numericText, url, isAdmin, number, type,
                decimalValue, contestType, contestCategory, behaviour, contestPage, contestNumber, contestLong,
                contestFlag, inviteCode, optionFlag, extraFlag, contestCount, text, leagueNumber, contestValue,
                leagueFlag, leagueJoinSource, mode);
    }

    /**
     * Sends a LeagueJoinEvent. It fills fields the way trackContest does (numericText defaults to
     * "-1", isAdmin to false, and a null channel value or contestText drops its property) and adds
     * the league number, league flag, join source and mode. A DefaultNumberProperty fixed at -1
     * goes with them.
     */
    public static final void trackLeagueJoin(BaseFeature baseFeature, int primaryNumber, int integerValue,
            double doubleValue, String numericText, String channelUrl, Boolean isAdmin, Integer channelNumber,
            String channelType, double decimalValue, String contestType, String contestCategory, String behaviour,
            String contestPage, int contestNumber, long contestLong, boolean contestFlag, String inviteCode,
            boolean optionFlag, boolean extraFlag, int contestCount, String contestText, int leagueNumber,
            int contestValue, boolean leagueFlag, String leagueJoinSource, String mode) {
        PrimaryNumberProperty primaryNumberProperty = new PrimaryNumberProperty(primaryNumber);
        IntegerValueProperty integerValueProperty = new IntegerValueProperty(integerValue);
        DoubleValueProperty doubleValueProperty = new DoubleValueProperty(doubleValue);
        String numeric;
        // Example: numericText "12" is sent as "12"; null is sent as "-1".
        if (numericText != null) {
            numeric = numericText;
        } else {
            int step = branchCounter + 19;
            branchResidue = step % 128;
            if (step % 2 == 0) {
                ((FeatureEvents) null).superHashCode();
            }
            numeric = "-1";
        }
        NumericTextProperty numericTextProperty = new NumericTextProperty(numeric);
        // A null channelUrl becomes a null property, not "".
        ChannelUrlProperty channelUrlProperty = channelUrl != null ? new ChannelUrlProperty(channelUrl) : null;
        boolean admin;
        // A null isAdmin counts as false.
        if (isAdmin != null) {
            int step = branchCounter + 7;
            branchResidue = step % 128;
            admin = isAdmin;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            admin = false;
        }
        IsAdminProperty isAdminProperty = new IsAdminProperty(admin);
        ChannelNumberProperty channelNumberProperty;
        // A present number is unboxed; null drops the property.
        if (channelNumber != null) {
            channelNumberProperty = new ChannelNumberProperty(channelNumber.intValue());
        } else {
            channelNumberProperty = null;
        }
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        DecimalValueProperty decimalValueProperty = new DecimalValueProperty(decimalValue);
        ContestTypeProperty contestTypeProperty = new ContestTypeProperty(contestType);
        ContestCategoryProperty contestCategoryProperty = new ContestCategoryProperty(contestCategory);
        BehaviourProperty behaviourProperty = new BehaviourProperty(behaviour);
        ContestPageProperty contestPageProperty = new ContestPageProperty(contestPage);
        ContestNumberProperty contestNumberProperty = new ContestNumberProperty(contestNumber);
        ContestLongProperty contestLongProperty = new ContestLongProperty(contestLong);
        ContestFlagProperty contestFlagProperty = new ContestFlagProperty(contestFlag);
        InviteCodeProperty inviteCodeProperty = new InviteCodeProperty(inviteCode);
        OptionFlagProperty optionFlagProperty = new OptionFlagProperty(optionFlag);
        ExtraFlagProperty extraFlagProperty = new ExtraFlagProperty(extraFlag);
        ContestCountProperty contestCountProperty = new ContestCountProperty(contestCount);
        ContestTextProperty contestTextProperty = contestText != null ? new ContestTextProperty(contestText) : null;
        ContestValueProperty contestValueProperty = new ContestValueProperty(contestValue);
        LeagueNumberProperty leagueNumberProperty = new LeagueNumberProperty(leagueNumber);
        LeagueFlagProperty leagueFlagProperty = new LeagueFlagProperty(leagueFlag);
        LeagueJoinSourceProperty leagueJoinSourceProperty = new LeagueJoinSourceProperty(leagueJoinSource);
        ModeProperty modeProperty = new ModeProperty(mode);
        // Built from the constant -1 rather than from any input.
        DefaultNumberProperty defaultNumberProperty = new DefaultNumberProperty(-1);
        // The constructor receives literal nulls in three slots and the constant 65569 as its last
        // argument; argument order must follow the LeagueJoinEvent constructor.
        baseFeature.trackEvent(new LeagueJoinEvent(null, behaviourProperty, channelUrlProperty, channelTypeProperty,
                channelNumberProperty, null, contestCategoryProperty, numericTextProperty, contestPageProperty,
                contestNumberProperty, contestTypeProperty, contestLongProperty, decimalValueProperty,
                contestFlagProperty, inviteCodeProperty, isAdminProperty, null, optionFlagProperty, extraFlagProperty,
                leagueFlagProperty, leagueJoinSourceProperty, modeProperty, contestCountProperty, contestTextProperty,
                doubleValueProperty, defaultNumberProperty, primaryNumberProperty, leagueNumberProperty,
                contestValueProperty, integerValueProperty, 65569));
    }

    /**
     * Sends a VariantEvent built from variant, an optional variantDetail and the static flag
     * DreamApplication.isFromFCDeeplink.
     */
    public static final void trackVariant(BaseFeature baseFeature, String variant, String source,
            String variantDetail) {
        VariantDetailProperty variantDetailProperty = null;
        VariantProperty variantProperty = new VariantProperty(variant);
        // A null variantDetail leaves the property null.
        if (variantDetail != null) {
            variantDetailProperty = new VariantDetailProperty(variantDetail);
        } else {
            int step = branchResidue + 101;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        // The static flag is read on each call, so the event carries its value at send time, not
        // at startup.
        Boolean isFromFCDeeplink = DreamApplication.isFromFCDeeplink;
        // The flag is unboxed and passed through BooleanMapper.map before it is wrapped.
        FromFcDeeplinkProperty fromFcDeeplinkProperty = new FromFcDeeplinkProperty(
                BooleanMapper.map(isFromFCDeeplink.booleanValue()));
        baseFeature.trackEvent(new VariantEvent(fromFcDeeplinkProperty, variantDetailProperty, variantProperty));
    }

    // Applies the defaults selected by the bits of mask.
    public static void trackSelectionWithDefaults(BaseFeature feature, String source, String selection,
            String request, Boolean selectionFlag, String channelUrl, int mask) {
        // Bit 2 drops source. Example: mask 0x1A (0x10 | 0x8 | 0x2) sends source, request and
        // selectionFlag all as null, while selection and channelUrl go through unchanged.
        if ((mask & 2) != 0) {
            int step = branchResidue + 49;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            source = null;
        }
        String requestText;
        // Bit 8 drops request, which in turn stops trackSelection from building the request label.
        if ((mask & 8) != 0) {
            int step = branchResidue + 63;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            requestText = null;
        } else {
            requestText = request;
        }
        Boolean flag;
        // Bit 0x10 drops selectionFlag.
        if ((mask & 0x10) != 0) {
            int step = branchCounter + 81;
            branchResidue = step % 128;
            if (step % 2 == 0) {
                ((FeatureEvents) null).superHashCode();
            }
            flag = null;
        } else {
            flag = selectionFlag;
        }
        // selection and channelUrl are never affected by the mask.
        trackSelection(feature, source, selection, requestText, flag, channelUrl);
    }

    /**
     * Sends a SelectionEvent. A null source, request or selectionFlag gives a null property;
     * selection and channelUrl are wrapped unchanged.
     */
    public static final void trackSelection(BaseFeature baseFeature, String source, String selection,
            String request, Boolean selectionFlag, String channelUrl) {
        SelectionFlagProperty noSelectionFlag = null;
        SourceProperty sourceProperty;
        // A null source leaves sourceProperty null instead of sending "".
        if (source != null) {
            sourceProperty = new SourceProperty(source);
            int step = branchCounter + 7;
            branchResidue = step % 128;
            int parity = step % 2;
        } else {
            int step = branchCounter + 103;
            branchResidue = step % 128;
            int parity = step % 2;
            sourceProperty = null;
        }
        SelectionProperty selectionProperty = new SelectionProperty(selection);
        RequestLabelProperty requestLabelProperty;
        // The label exists only for a non-null request.
        if (request != null) {
            // The label is "Request", then the request text, then "1"; for example, request "Save"
            // produces "RequestSave1".
            StringBuilder builder = new StringBuilder().append("Request").append(request).append("1");
            requestLabelProperty = new RequestLabelProperty(builder.toString());
        } else {
            requestLabelProperty = null;
        }
        // noSelectionFlag is null, so a null Boolean leaves the property null; otherwise the flag
        // is unboxed.
        SelectionFlagProperty selectionFlagProperty = selectionFlag != null
                ? new SelectionFlagProperty(selectionFlag.booleanValue()) : noSelectionFlag;
        // channelUrl is wrapped even when null.
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        baseFeature.trackEvent(new SelectionEvent(channelUrlProperty, requestLabelProperty, selectionProperty,
                sourceProperty, selectionFlagProperty));
    }

    /**
     * Sends a ContestShareEvent. The long and int inputs and all string inputs are wrapped
     * unchanged; optionalLong, optionalNumber and channelNumber become null properties when null.
     */
    public static final void trackContestShare(BaseFeature baseFeature, long identifier, int integerValue,
            int primaryNumber, String contestShareSoure, String channelUrl, String contestCategory,
            String contestType, String flow, String contestCreationSource, int secondaryNumber, Long optionalLong,
            Integer optionalNumber, Integer channelNumber) {
        IdentifierProperty identifierProperty = new IdentifierProperty(identifier);
        IntegerValueProperty integerValueProperty = new IntegerValueProperty(integerValue);
        PrimaryNumberProperty primaryNumberProperty = new PrimaryNumberProperty(primaryNumber);
        ContestShareSourceProperty contestShareSourceProperty = new ContestShareSourceProperty(contestShareSoure);
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        ContestCategoryProperty contestCategoryProperty = new ContestCategoryProperty(contestCategory);
        ContestTypeProperty contestTypeProperty = new ContestTypeProperty(contestType);
        FlowProperty flowProperty = new FlowProperty(flow);
        ContestCreationSourceProperty contestCreationSourceProperty =
                new ContestCreationSourceProperty(contestCreationSource);
        SecondaryNumberProperty secondaryNumberProperty = new SecondaryNumberProperty(secondaryNumber);
        ChannelNumberProperty noChannelNumber = null;
        // A null optionalLong removes the property.
        OptionalLongProperty optionalLongProperty = optionalLong != null
                ? new OptionalLongProperty(optionalLong.longValue()) : null;
        OptionalNumberProperty optionalNumberProperty;
        // A present optionalNumber is unboxed and wrapped; null leaves the property null.
        if (optionalNumber != null) {
            optionalNumberProperty = new OptionalNumberProperty(optionalNumber.intValue());
            int step = branchResidue + 79;
            branchCounter = step % 128;
            int parity = step % 2;
        } else {
            int step = branchCounter + 49;
            branchResidue = step % 128;
            int parity = step % 2;
            optionalNumberProperty = null;
        }
        // noChannelNumber is null, so a missing channel number gives a null property.
        ChannelNumberProperty channelNumberProperty = channelNumber != null
                ? new ChannelNumberProperty(channelNumber.intValue()) : noChannelNumber;
        // The counter update after the call runs once trackEvent returns.
        baseFeature.trackEvent(new ContestShareEvent(contestShareSourceProperty, contestCreationSourceProperty,
                channelUrlProperty, channelNumberProperty, contestCategoryProperty, identifierProperty,
                contestTypeProperty, optionalNumberProperty, flowProperty, secondaryNumberProperty,
                primaryNumberProperty, optionalLongProperty, integerValueProperty));
        int endStep = branchCounter + 123;
        branchResidue = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Sends a WalletErrorEvent from the given error message, wallet name and placement, along with
     * a fixed implementation value.
     */
    public static final void trackWalletError(BaseFeature baseFeature, String errorMessage, String walletName,
            String placement) {
        PlacementProperty placementProperty = new PlacementProperty(placement);
        ErrorMessageProperty errorMessageProperty = new ErrorMessageProperty(errorMessage);
        WalletNameProperty walletNameProperty = new WalletNameProperty(walletName);
        // The implementation is the literal "NATIVE" on every call; callers cannot change it.
        ImplementationProperty implementationProperty = new ImplementationProperty("NATIVE");
        baseFeature.trackEvent(new WalletErrorEvent(implementationProperty, errorMessageProperty, placementProperty,
                walletNameProperty));
        int step = branchResidue + 51;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends a LoginErrorEvent that carries source, errorMessage and variant, each wrapped
     * unchanged.
     */
    public static final void trackLoginError(BaseFeature baseFeature, String source, String errorMessage,
            String variant, String loginVersion, String category) {
        SourceProperty sourceProperty = new SourceProperty(source);
        ErrorMessageProperty errorMessageProperty = new ErrorMessageProperty(errorMessage);
        VariantProperty variantProperty = new VariantProperty(variant);
        baseFeature.trackEvent(new LoginErrorEvent(errorMessageProperty, sourceProperty, variantProperty));
        int step = branchResidue + 93;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends a ChannelCountEvent in which the channel number travels as text; a null value leaves
     * the long property null.
     */
    public static final void trackChannelCount(BaseFeature baseFeature, String channelUrl, String channelType,
            boolean isAdmin, String source, int channelNumber, Long value) {
        LongValueProperty longValueProperty = null;
        // String.valueOf turns the int into decimal text: 42 becomes "42" and -7 becomes "-7".
        ChannelNumberTextProperty channelNumberTextProperty =
                new ChannelNumberTextProperty(String.valueOf(channelNumber));
        SourceProperty sourceProperty = new SourceProperty(source);
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        // longValueProperty was initialised to null and changes only when value is present.
        if (value != null) {
            longValueProperty = new LongValueProperty(value.longValue());
            int step = branchResidue + 125;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        // This event takes the text form of the channel number, not the ChannelNumberProperty used
        // by the other channel events.
        baseFeature.trackEvent(new ChannelCountEvent(channelUrlProperty, channelTypeProperty,
                channelNumberTextProperty, isAdminProperty, longValueProperty, sourceProperty));
    }

    /**
     * Sends a ChannelScreenEvent; all seven inputs are wrapped unchanged, with no defaults.
     */
    public static final void trackChannelScreen(BaseFeature baseFeature, String screen, long screenValue,
            String channelUrl, int channelNumber, String channelType, boolean isAdmin) {
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(channelNumber);
        ScreenProperty screenProperty = new ScreenProperty(screen);
        ScreenValueProperty screenValueProperty = new ScreenValueProperty(screenValue);
        // Built from the same properties as trackChannelScreenAction, differing only in the event
        // class.
        baseFeature.trackEvent(new ChannelScreenEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                isAdminProperty, screenValueProperty, screenProperty));
        int step = branchCounter + 19;
        branchResidue = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends a ChannelScreenActionEvent; inputs are wrapped unchanged, exactly as in
     * trackChannelScreen.
     */
    public static final void trackChannelScreenAction(BaseFeature baseFeature, String screen, long screenValue,
            String channelUrl, int channelNumber, String channelType, boolean isAdmin) {
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(channelNumber);
        ScreenProperty screenProperty = new ScreenProperty(screen);
        ScreenValueProperty screenValueProperty = new ScreenValueProperty(screenValue);
        // Only the event class separates this from trackChannelScreen.
        baseFeature.trackEvent(new ChannelScreenActionEvent(channelUrlProperty, channelTypeProperty,
                channelNumberProperty, isAdminProperty, screenValueProperty, screenProperty));
        int step = branchCounter + 5;
        branchResidue = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends a ChannelMediaEvent. Only value is optional, and a null value gives a null long
     * property.
     */
    public static final void trackChannelMedia(BaseFeature baseFeature, String mediaType, String channelUrl,
            String channelType, int channelNumber, Long value, boolean isAdmin) {
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(channelNumber);
        LongValueProperty longValueProperty;
        // A present value is unboxed; otherwise the property stays null.
        if (value != null) {
            longValueProperty = new LongValueProperty(value.longValue());
            int step = branchResidue + 1;
            branchCounter = step % 128;
            int parity = step % 2;
        } else {
            longValueProperty = null;
        }
        MediaTypeProperty mediaTypeProperty = new MediaTypeProperty(mediaType);
        baseFeature.trackEvent(new ChannelMediaEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                isAdminProperty, mediaTypeProperty, longValueProperty));
        int endStep = branchCounter + 79;
        branchResidue = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Sends a ChannelFlagEvent. The numeric and boolean inputs are primitives, so none of them has
     * an absent case; strings are wrapped unchanged.
     */
    public static final void trackChannelFlag(BaseFeature baseFeature, String channelUrl, boolean channelFlag,
            String source, String channelType, int channelNumber, long value, boolean isAdmin) {
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(channelNumber);
        LongValueProperty longValueProperty = new LongValueProperty(value);
        SourceProperty sourceProperty = new SourceProperty(source);
        ChannelFlagProperty channelFlagProperty = new ChannelFlagProperty(channelFlag);
        // The channel flag property sits between the channel number and the admin property in the
        // constructor.
        baseFeature.trackEvent(new ChannelFlagEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                channelFlagProperty, isAdminProperty, longValueProperty, sourceProperty));
        int step = branchCounter + 25;
        branchResidue = step % 128;
        if (step % 2 == 0) {
            ((FeatureEvents) null).superHashCode();
        }
    }

    /**
     * Sends a ChannelInfoEvent. A null value leaves the long property null, and everything else is
     * wrapped unchanged.
     */
    public static final void trackChannelInfo(BaseFeature baseFeature, boolean isAdmin, String channelUrl,
            int channelNumber, Long value, String channelType, String source) {
        LongValueProperty longValueProperty = null;
        IsAdminProperty isAdminProperty = new IsAdminProperty(isAdmin);
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        ChannelNumberProperty channelNumberProperty = new ChannelNumberProperty(channelNumber);
        // longValueProperty changes from null only when value is present.
        if (value != null) {
            longValueProperty = new LongValueProperty(value.longValue());
            int step = branchResidue + 57;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        ChannelTypeProperty channelTypeProperty = new ChannelTypeProperty(channelType);
        SourceProperty sourceProperty = new SourceProperty(source);
        baseFeature.trackEvent(new ChannelInfoEvent(channelUrlProperty, channelTypeProperty, channelNumberProperty,
                isAdminProperty, longValueProperty, sourceProperty));
    }

    /**
     * Sends a WalletEvent with the wallet name, the placement and the fixed implementation
     * "NATIVE".
     */
    public static final void trackWallet(BaseFeature baseFeature, String walletName, String placement) {
        WalletNameProperty walletNameProperty = new WalletNameProperty(walletName);
        PlacementProperty placementProperty = new PlacementProperty(placement);
        ImplementationProperty implementationProperty = new ImplementationProperty("NATIVE");
        baseFeature.trackEvent(new WalletEvent(implementationProperty, placementProperty, walletNameProperty));
        int step = branchResidue + 115;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends an InstalledAppEvent through the two-argument trackEvent, which also receives the
     * caller's EventTracker.
     */
    public static final void trackInstalledApp(BaseFeature baseFeature, String source, String installedApp,
            boolean isInstalled, EventTracker eventTracker) {
        SourceProperty sourceProperty = new SourceProperty(source);
        // When isInstalled is false, the app name is replaced with "", so no name is reported for
        // an app that is not installed.
        if (isInstalled) {
            int step = branchResidue + 7;
            branchCounter = step % 128;
            int parity = step % 2;
        } else {
            // Example: isInstalled false with installedApp "Maps" still sends "" as the app name.
            installedApp = "";
        }
        InstalledAppProperty installedAppProperty = new InstalledAppProperty(installedApp);
        InstalledFlagProperty installedFlagProperty = new InstalledFlagProperty(isInstalled);
        // Unlike the other methods, this one passes eventTracker together with the event.
        baseFeature.trackEvent(new InstalledAppEvent(installedFlagProperty, installedAppProperty, sourceProperty),
                eventTracker);
    }

    // Applies the defaults selected by the bits of mask.
    public static void trackConfirmationWithDefaults(BaseFeature feature, String selection, String channelType,
            String source, String group, String tabSelected, Integer channelNumber, Long longValue,
            String channelUrl, Boolean isAdmin, String flow, String detail, String connectionStatus,
            String confirmationType, Integer extraCount, int mask) {
        // Bit 4 drops channelType. Example: mask 0x4080 (0x4000 | 0x80) sends longValue and
        // extraCount as null and leaves everything else as the caller gave it.
        String type = (mask & 4) != 0 ? null : channelType;
        String groupName;
        // Bit 0x10 drops group; when the bit is clear the caller's value is kept.
        if ((mask & 0x10) == 0) {
            groupName = group;
        } else {
            int step = branchResidue + 95;
            branchCounter = step % 128;
            int parity = step % 2;
            groupName = null;
        }
        // Bits 0x20, 0x40 and 0x80 drop tabSelected, channelNumber and longValue respectively.
        String tab = (mask & 0x20) != 0 ? null : tabSelected;
        Integer number = (mask & 0x40) != 0 ? null : channelNumber;
        Long value = (mask & 0x80) != 0 ? null : longValue;
        // Bits 0x200, 0x400 and 0x800 drop isAdmin, flow and detail respectively.
        Boolean admin = (mask & 0x200) != 0 ? null : isAdmin;
        String flowName = (mask & 0x400) != 0 ? null : flow;
        String detailText = (mask & 0x800) != 0 ? null : detail;
        String status;
        // Bit 0x1000 drops connectionStatus.
        if ((mask & 0x1000) != 0) {
            int step = branchResidue + 47;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            status = null;
        } else {
            status = connectionStatus;
        }
        Integer count;
        // Bit 0x4000 drops extraCount.
        if ((mask & 0x4000) != 0) {
            int step = branchResidue + 43;
            branchCounter = step % 128;
            int parity = step % 2;
            count = null;
        } else {
            count = extraCount;
        }
        // selection, source, channelUrl and confirmationType are forwarded whatever the mask.
        trackConfirmation(feature, selection, type, source, groupName, tab, number, value, channelUrl, admin,
                flowName, detailText, status, confirmationType, count);
        int endStep = branchCounter + 35;
        branchResidue = endStep % 128;
        if (endStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Sends a ConfirmationEvent. selection, source, channelUrl and confirmationType are wrapped
     * unchanged; every other input becomes a null property when it is null.
     */
    public static final void trackConfirmation(BaseFeature baseFeature, String selection, String channelType,
            String source, String group, String tabSelected, Integer channelNumber, Long longValue,
            String channelUrl, Boolean isAdmin, String flow, String detail, String connectionStatus,
            String confirmationType, Integer extraCount) {
        ExtraCountProperty noExtraCount = null;
        SelectionProperty selectionProperty = new SelectionProperty(selection);
        // Each optional input follows the same pattern: wrap when non-null, otherwise null.
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        SourceProperty sourceProperty = new SourceProperty(source);
        GroupProperty groupProperty = group != null ? new GroupProperty(group) : null;
        TabSelectedProperty tabSelectedProperty = tabSelected != null ? new TabSelectedProperty(tabSelected) : null;
        // A present number is unboxed; null drops the property.
        ChannelNumberProperty channelNumberProperty = channelNumber != null
                ? new ChannelNumberProperty(channelNumber.intValue()) : null;
        LongValueProperty longValueProperty;
        // longValue is unboxed only when present.
        if (longValue != null) {
            longValueProperty = new LongValueProperty(longValue.longValue());
            int step = branchCounter + 37;
            branchResidue = step % 128;
            int parity = step % 2;
        } else {
            longValueProperty = null;
        }
        ChannelUrlProperty channelUrlProperty = new ChannelUrlProperty(channelUrl);
        // isAdmin is unboxed only when non-null, so a null Boolean gives a null property instead
        // of false.
        IsAdminProperty isAdminProperty = isAdmin != null ? new IsAdminProperty(isAdmin.booleanValue()) : null;
        FlowProperty flowProperty = flow != null ? new FlowProperty(flow) : null;
        DetailProperty detailProperty;
        // A null detail leaves detailProperty null.
        if (detail != null) {
            detailProperty = new DetailProperty(detail);
        } else {
            int step = branchResidue + 51;
            branchCounter = step % 128;
            int parity = step % 2;
            detailProperty = null;
        }
        ConnectionStatusProperty connectionStatusProperty = connectionStatus != null
                ? new ConnectionStatusProperty(connectionStatus) : null;
        ConfirmationTypeProperty confirmationTypeProperty = new ConfirmationTypeProperty(confirmationType);
        // noExtraCount is null, so a missing count drops the property.
        ExtraCountProperty extraCountProperty = extraCount != null
                ? new ExtraCountProperty(extraCount.intValue()) : noExtraCount;
        // Up to ten of the fourteen properties can be null in this call.
        baseFeature.trackEvent(new ConfirmationEvent(tabSelectedProperty, channelUrlProperty, channelTypeProperty,
                channelNumberProperty, confirmationTypeProperty, connectionStatusProperty, extraCountProperty,
                flowProperty, groupProperty, isAdminProperty, longValueProperty, detailProperty, selectionProperty,
                sourceProperty));
    }

    // Applies the defaults selected by the bits of mask.
    public static void trackRecommendationWithDefaults(BaseFeature feature, String source, String errorMessage,
            long longValue, Integer channelNumber, String channelUrl, Boolean isAdmin, String tabSelected,
            Integer extraCount, String flow, String connectionStatus, String optionalDetail, Boolean optionalFlag,
            String recoReason, String channelType, int mask) {
        int step = branchResidue + 7;
        branchCounter = step % 128;
        boolean dropChannelNumber = step % 2 != 0 ? (mask ^ 0x63) != 0 : (mask & 0x10) != 0;
        Integer number;
        // When dropChannelNumber holds, the channel number goes out as null.
        if (dropChannelNumber) {
            int numberStep = branchCounter + 61;
            branchResidue = numberStep % 128;
            int numberParity = numberStep % 2;
            number = null;
        } else {
            number = channelNumber;
        }
        // Bit 0x20 drops channelUrl and bit 0x40 drops isAdmin.
        String url = (mask & 0x20) != 0 ? null : channelUrl;
        Boolean admin = (mask & 0x40) != 0 ? null : isAdmin;
        Integer count;
        // Bit 0x100 drops extraCount.
        if ((mask & 0x100) != 0) {
            int countStep = branchResidue + 67;
            branchCounter = countStep % 128;
            if (countStep % 2 != 0) {
                ((FeatureEvents) null).superHashCode();
            }
            count = null;
        } else {
            count = extraCount;
        }
        // Bit 0x800 drops optionalDetail.
        String detail = (mask & 0x800) != 0 ? null : optionalDetail;
        Boolean flag;
        // Bit 0x1000 drops optionalFlag.
        if ((mask & 0x1000) != 0) {
            int flagStep = branchCounter + 61;
            branchResidue = flagStep % 128;
            if (flagStep % 2 == 0) {
                int invalid = 74 / 0;
            }
            flag = null;
        } else {
            flag = optionalFlag;
        }
        // Bit 0x4000 drops channelType inline; source, errorMessage, longValue, tabSelected, flow,
        // connectionStatus and recoReason are forwarded whatever the mask.
        trackRecommendation(feature, source, errorMessage, longValue, number, url, admin, tabSelected, count, flow,
                connectionStatus, detail, flag, recoReason, (mask & 0x4000) != 0 ? null : channelType);
        int endStep = branchResidue + 29;
        branchCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Sends a RecommendationEvent. source, errorMessage, longValue, tabSelected, flow,
     * connectionStatus and recoReason are wrapped unchanged; channelNumber, channelType,
     * channelUrl, isAdmin, extraCount, optionalDetail and optionalFlag become null properties when
     * null.
     */
    public static final void trackRecommendation(BaseFeature baseFeature, String source, String errorMessage,
            long longValue, Integer channelNumber, String channelUrl, Boolean isAdmin, String tabSelected,
            Integer extraCount, String flow, String connectionStatus, String optionalDetail, Boolean optionalFlag,
            String recoReason, String channelType) {
        SourceProperty sourceProperty = new SourceProperty(source);
        ErrorMessageProperty errorMessageProperty = new ErrorMessageProperty(errorMessage);
        LongValueProperty longValueProperty = new LongValueProperty(longValue);
        ChannelNumberProperty channelNumberProperty;
        // A present number is unboxed; null leaves the property null instead of -1.
        if (channelNumber != null) {
            channelNumberProperty = new ChannelNumberProperty(channelNumber.intValue());
        } else {
            int step = branchCounter + 79;
            branchResidue = step % 128;
            int parity = step % 2;
            channelNumberProperty = null;
        }
        // channelType and channelUrl each become a null property when missing.
        ChannelTypeProperty channelTypeProperty = channelType != null ? new ChannelTypeProperty(channelType) : null;
        ChannelUrlProperty channelUrlProperty = channelUrl != null ? new ChannelUrlProperty(channelUrl) : null;
        // isAdmin is unboxed only when non-null, so null stays absent rather than false.
        IsAdminProperty isAdminProperty = isAdmin != null ? new IsAdminProperty(isAdmin.booleanValue()) : null;
        TabSelectedProperty tabSelectedProperty = new TabSelectedProperty(tabSelected);
        // A missing extraCount drops the property.
        ExtraCountProperty extraCountProperty = extraCount != null
                ? new ExtraCountProperty(extraCount.intValue()) : null;
        FlowProperty flowProperty = new FlowProperty(flow);
        ConnectionStatusProperty connectionStatusProperty = new ConnectionStatusProperty(connectionStatus);
        // A null optionalDetail drops the property.
        OptionalDetailProperty optionalDetailProperty = optionalDetail != null
                ? new OptionalDetailProperty(optionalDetail) : null;
        OptionalFlagProperty optionalFlagProperty;
        // A null optionalFlag leaves the property null.
        if (optionalFlag != null) {
            optionalFlagProperty = new OptionalFlagProperty(optionalFlag);
            int step = branchResidue + 47;
            branchCounter = step % 128;
            int parity = step % 2;
        } else {
            optionalFlagProperty = null;
        }
        RecoReasonProperty recoReasonProperty = new RecoReasonProperty(recoReason);
        // The event constructor starts with the tab and flag properties, which differs from the
        // order in which they were built.
        baseFeature.trackEvent(new RecommendationEvent(tabSelectedProperty, optionalFlagProperty, channelUrlProperty,
                channelTypeProperty, channelNumberProperty, connectionStatusProperty, extraCountProperty,
                errorMessageProperty, flowProperty, isAdminProperty, longValueProperty, recoReasonProperty,
                optionalDetailProperty, sourceProperty));
    }

    // Decodes a string from the shared table, reading the given indices in reverse.
    private static String decode(int shift, char[] charIndices, int[] intIndices, byte[] byteIndices) {
        String result;
        // The loop counters live in the shared DecodeState.length and DecodeState.index fields, so
        // without the lock two concurrent calls would overwrite each other's position and mix up
        // characters.
        synchronized (DecodeState.lock) {
            // The table and offset are copied into locals once, so the whole string is decoded
            // against one table and one offset.
            char[] table = decodeTable;
            int offset = decodeOffset;
            // Exactly one index array is read: the first flag that is true picks bytes, then
            // chars, with ints as the fallback.
            if (useByteIndices) {
                char[] chars = new char[DecodeState.length = byteIndices.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    // Output position i reads index array entry length - 1 - i, so the indices are
                    // consumed in reverse. For byte indices, shift is added to the index before
                    // the table lookup and offset is subtracted from the table character. Example:
                    // for indices {a, b, c}, output char 0 comes from table[c + shift] - offset.
                    chars[DecodeState.index] = (char) (table[byteIndices[DecodeState.length - 1
                            - DecodeState.index] + shift] - offset);
                    DecodeState.index++;
                }
                // Returning inside the synchronized block still releases the lock.
                return new String(chars);
            }
            if (useCharIndices) {
                char[] chars = new char[DecodeState.length = charIndices.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    // Same reverse walk as the byte path, except that shift is subtracted from
                    // each char index instead of added.
                    chars[DecodeState.index] = (char) (table[charIndices[DecodeState.length - 1
                            - DecodeState.index] - shift] - offset);
                    DecodeState.index++;
                }
                return new String(chars);
            }
            char[] chars = new char[DecodeState.length = intIndices.length];
            DecodeState.index = 0;
            while (DecodeState.index < DecodeState.length) {
                // The int path also subtracts shift from each index before the lookup, like the
                // char path.
                chars[DecodeState.index] = (char) (table[intIndices[DecodeState.length - 1
                        - DecodeState.index] - shift] - offset);
                DecodeState.index++;
            }
            // Assigned inside the lock and returned after it is released.
            result = new String(chars);
        }
        return result;
    }

    /**
     * Returns Object's identity hash for this instance, bypassing any hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
