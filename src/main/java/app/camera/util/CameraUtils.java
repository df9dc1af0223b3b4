/*
 * Gathers static helpers that work only on the objects passed in, since the class has no fields
 * and keeps no state between calls. String helpers join text and numbers. mergeCaptureSettings
 * copies one option set and writes a second over it through mergeSetting, which merges the
 * stabilization key part by part. Each setUp method builds one BasicMessageChannel per method name
 * of a plugin API and binds a numbered call handler to it, or null when no api is given. The
 * remaining methods read typed values from configs with or without defaults, write flash EXIF
 * attributes, recycle a parcel after reading a binder, and forward calls to targets, recipients
 * and sessions.
 */
package app.camera.util;

import B5.Session;

import F.AfState;
import F.ConfigProvider;
import F.MeteringState;
import F.MutableOptionsBundle;
import F.OptionsBundle;
import F.ReadableConfig;
import F.StabilizationConfig;

import android.hardware.camera2.CaptureResult;
import android.os.Parcel;
import android.util.Range;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import k8.StabilizationToken;

/**
 * Abstract with only static members, so it is used through the class name and cannot be
 * instantiated directly.
 */
public abstract class CameraUtils {

    /**
     * Builds prefix followed by the decimal form of value, so ("frame", 12L) gives "frame12". new
     * StringBuilder(String) throws NullPointerException for a null prefix, unlike the + operator
     * in the concat methods below, which writes "null".
     */
    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Uses the + operator, so a null argument appears as the text "null": (null, "x") gives
     * "nullx".
     */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Joins the parts in argument order, so ("a", "b", "c") gives "abc", and any null part becomes
     * "null".
     */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Same as concatThree with a fourth part appended last.
     */
    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Appends to the caller's builder, so sb is changed and keeps the new text. The returned
     * String is the whole builder content, not only a and b: with sb holding "x", ("y", "z")
     * returns "xyz".
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. The ints are
     * written in decimal, so ("[", 1, ",", 2, "]") holds "[1,2]". A null prefix makes the
     * StringBuilder constructor throw.
     */
    public static StringBuilder buildMixedStringBuilder(
            String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * The order is prefix, then value, then infix, so ("a", "b", 5L) holds "a5b" and infix ends
     * the text.
     */
    public static StringBuilder buildLongStringBuilder(String prefix, String infix, long value) {
        return new StringBuilder(prefix).append(value).append(infix);
    }

    /**
     * Reads one strong binder and wraps it through r5.BinderStub.asInterface. The parcel is
     * recycled here, so the caller hands it over and must not read or recycle it again.
     */
    public static r5.BinderInterface readBinderInterface(Parcel parcel) {
        r5.BinderInterface result = r5.BinderStub.asInterface(parcel.readStrongBinder());
        // recycle() comes after readStrongBinder so the read still sees the parcel's data; result
        // already holds what asInterface returned before the parcel is released.
        parcel.recycle();
        return result;
    }

    /**
     * Combines two option sets into a new OptionsBundle. When both are null the shared
     * OptionsBundle.EMPTY is returned rather than a fresh object, so callers must not depend on
     * getting a distinct instance.
     */
    public static OptionsBundle mergeCaptureSettings(F.Config base, F.Config override) {
        // With exactly one input null, the result is still a new bundle built through
        // MutableOptionsBundle and OptionsBundle.of.
        if (base == null && override == null) {
            return OptionsBundle.EMPTY;
        }
        MutableOptionsBundle merged;
        // override is copied first so that its keys survive when base lacks them, and base's keys
        // are then written over that copy. Example: override holds keys A and B and base holds B
        // and C, so the result has A from override and B and C from base.
        if (override != null) {
            merged = MutableOptionsBundle.from(override);
        } else {
            // With no override there is nothing to copy, so the result ends up holding only base's
            // keys.
            merged = MutableOptionsBundle.create();
        }
        if (base != null) {
            // base goes into mergeSetting's override slot and override into its base slot. Every
            // key of base is therefore written with base's own priority and value on top of the
            // copy of override, and override's value is consulted only for key
            // StabilizationConfig.STABILIZATION.
            for (F.OptionKey key : base.listOptions()) {
                mergeSetting(merged, override, base, key);
            }
        }
        // merged is neither kept nor changed after being handed to OptionsBundle.of.
        return OptionsBundle.of(merged);
    }

    /**
     * Writes one key into merged. For every key except StabilizationConfig.STABILIZATION,
     * override's priority and value are written and base is not read. override must be non-null
     * for every key; base may be null, and for StabilizationConfig.STABILIZATION a null base counts
     * as holding no value, so override's value is kept.
     */
    public static void mergeSetting(MutableOptionsBundle merged, F.Config base, F.Config override, F.OptionKey key) {
        // StabilizationConfig.STABILIZATION holds a Q.StabilizationSetting with three nullable
        // parts, so it is merged part by part instead of replaced whole.
        if (Objects.equals(key, StabilizationConfig.STABILIZATION)) {
            // Both settings are read with a null default, so a missing key yields null here
            // instead of failing.
            Q.StabilizationSetting overrideMc = (Q.StabilizationSetting) override.retrieveOption(key, null);
            Q.StabilizationSetting baseMc = base == null ? null : (Q.StabilizationSetting) base.retrieveOption(key, null);
            // The stored priority comes from override in every case, including when the result
            // ends up being base's setting.
            F.OptionPriority priority = override.getOptionPriority(key);
            Q.StabilizationSetting result;
            // Three cases: override has no setting, so base's setting, possibly null, is kept;
            // base has none, so override's is used as it is; both have one, so a new setting is
            // built from base with each non-null part of override replacing it.
            if (overrideMc == null) {
                result = baseMc;
            } else if (baseMc == null) {
                result = overrideMc;
            } else {
                // Example: base has mode M1, optical O1, token null; override has mode null,
                // optical O2, token T2. The builder starts at M1, O1, null, keeps M1, takes O2 and
                // T2, and the result is M1, O2, T2. A null part in override never clears a part of
                // base.
                P6.StabilizationBuilder builder = new P6.StabilizationBuilder();
                builder.mode = baseMc.mode;
                builder.optical = baseMc.optical;
                builder.token = baseMc.token;
                Q.StabilizationMode eisMode = overrideMc.mode;
                if (eisMode != null) {
                    builder.mode = eisMode;
                }
                Q.OpticalStabilization ois = overrideMc.optical;
                if (ois != null) {
                    builder.optical = ois;
                }
                StabilizationToken token = overrideMc.token;
                if (token != null) {
                    builder.token = token;
                }
                // A new StabilizationSetting is made from the builder, so neither input setting is
                // modified.
                result = new Q.StabilizationSetting(builder.mode, builder.optical, builder.token);
            }
            // When both settings are null, null is inserted under override's priority.
            merged.insertOption(key, priority, result);
        } else {
            // Uses the one-argument retrieveOption, so key is expected to be present in override;
            // mergeCaptureSettings only passes keys listed by the config it places in this slot.
            merged.insertOption(key, override.getOptionPriority(key), override.retrieveOption(key));
        }
    }

    /**
     * Binds the four image_picker calls to A8.ImagePickerCallHandler with numbers 0 to 3 in
     * channel order, all using A8.ImagePickerCodec.INSTANCE. With a null api each channel gets a
     * null handler instead.
     */
    public static void setUpImagePickerApi(g8.BinaryMessenger binaryMessenger, A8.ImagePickerApi api) {
        // pickImages, pickVideos and retrieveLostResults each take the queue from their own
        // makeBackgroundTaskQueue() call, while pickMedia passes null.
        Q2.TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel pickImages =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickImages",
                        A8.ImagePickerCodec.INSTANCE,
                        taskQueue,
                        26);
        // api is checked once per channel, so a null api still builds all four channels and three
        // queues, and only the handler differs.
        if (api != null) {
            // Keep each number paired with its channel name when editing or reordering these
            // blocks.
            pickImages.setMessageHandler(new A8.ImagePickerCallHandler(api, 0));
        } else {
            pickImages.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue2 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel pickVideos =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickVideos",
                        A8.ImagePickerCodec.INSTANCE,
                        taskQueue2,
                        26);
        if (api != null) {
            pickVideos.setMessageHandler(new A8.ImagePickerCallHandler(api, 1));
        } else {
            pickVideos.setMessageHandler(null);
        }
        // pickMedia is the only image_picker channel given null for the task queue, and no queue
        // is requested for it.
        X2.BasicMessageChannel pickMedia =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickMedia",
                        A8.ImagePickerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            pickMedia.setMessageHandler(new A8.ImagePickerCallHandler(api, 2));
        } else {
            pickMedia.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue3 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel retrieveLostResults =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.image_picker_android.ImagePickerApi.retrieveLostResults",
                        A8.ImagePickerCodec.INSTANCE,
                        taskQueue3,
                        26);
        if (api != null) {
            retrieveLostResults.setMessageHandler(new A8.ImagePickerCallHandler(api, 3));
        } else {
            retrieveLostResults.setMessageHandler(null);
        }
    }

    /**
     * Registers one handler per in_app_purchase channel, and a null api gives every channel null.
     * The integer given to B8.InAppPurchaseCallHandler does not follow channel order:
     * startConnection gets 9, while consumeAsync gets 1. Keep each pairing as it is when adding or
     * reordering channels.
     */
    public static void setUpInAppPurchaseApi(g8.BinaryMessenger binaryMessenger, B8.InAppPurchaseApi api) {
        // All fourteen channels pass null for the task queue and share
        // B8.InAppPurchaseCodec.INSTANCE.
        X2.BasicMessageChannel isReady =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.isReady",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            isReady.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 0));
        } else {
            isReady.setMessageHandler(null);
        }
        // From startConnection to acknowledgePurchase the numbers run 9 to 13 in channel order.
        X2.BasicMessageChannel startConnection =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.startConnection",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            startConnection.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 9));
        } else {
            startConnection.setMessageHandler(null);
        }
        X2.BasicMessageChannel endConnection =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.endConnection",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            endConnection.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 10));
        } else {
            endConnection.setMessageHandler(null);
        }
        X2.BasicMessageChannel getBillingConfigAsync =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.getBillingConfigAsync",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            getBillingConfigAsync.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 11));
        } else {
            getBillingConfigAsync.setMessageHandler(null);
        }
        X2.BasicMessageChannel launchBillingFlow =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.launchBillingFlow",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            launchBillingFlow.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 12));
        } else {
            launchBillingFlow.setMessageHandler(null);
        }
        X2.BasicMessageChannel acknowledgePurchase =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.acknowledgePurchase",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            acknowledgePurchase.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 13));
        } else {
            acknowledgePurchase.setMessageHandler(null);
        }
        // From consumeAsync to createAlternativeBillingOnlyReportingDetailsAsync the numbers run 1
        // to 8 in channel order, so each number from 0 to 13 is used exactly once across the
        // fourteen channels.
        X2.BasicMessageChannel consumeAsync =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.consumeAsync",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            consumeAsync.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 1));
        } else {
            consumeAsync.setMessageHandler(null);
        }
        X2.BasicMessageChannel queryPurchasesAsync =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.queryPurchasesAsync",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            queryPurchasesAsync.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 2));
        } else {
            queryPurchasesAsync.setMessageHandler(null);
        }
        X2.BasicMessageChannel queryPurchaseHistoryAsync =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.queryPurchaseHistoryAsync",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            queryPurchaseHistoryAsync.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 3));
        } else {
            queryPurchaseHistoryAsync.setMessageHandler(null);
        }
        X2.BasicMessageChannel queryProductDetailsAsync =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.queryProductDetailsAsync",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            queryProductDetailsAsync.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 4));
        } else {
            queryProductDetailsAsync.setMessageHandler(null);
        }
        X2.BasicMessageChannel isFeatureSupported =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.isFeatureSupported",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            isFeatureSupported.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 5));
        } else {
            isFeatureSupported.setMessageHandler(null);
        }
        X2.BasicMessageChannel isAlternativeBillingOnlyAvailableAsync =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.isAlternativeBillingOnlyAvailableAsync",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            isAlternativeBillingOnlyAvailableAsync.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 6));
        } else {
            isAlternativeBillingOnlyAvailableAsync.setMessageHandler(null);
        }
        X2.BasicMessageChannel showAlternativeBillingOnlyInformationDialog =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.showAlternativeBillingOnlyInformationDialog",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            showAlternativeBillingOnlyInformationDialog.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 7));
        } else {
            showAlternativeBillingOnlyInformationDialog.setMessageHandler(null);
        }
        X2.BasicMessageChannel createAlternativeBillingOnlyReportingDetailsAsync =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseApi.createAlternativeBillingOnlyReportingDetailsAsync",
                        B8.InAppPurchaseCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            createAlternativeBillingOnlyReportingDetailsAsync.setMessageHandler(new B8.InAppPurchaseCallHandler(api, 8));
        } else {
            createAlternativeBillingOnlyReportingDetailsAsync.setMessageHandler(null);
        }
    }

    /**
     * Registers the path_provider channels with handler numbers 0 to 6 in channel order. Each
     * channel takes its own task queue from binaryMessenger.makeBackgroundTaskQueue(), and a null
     * api passes null to every channel.
     */
    public static void setUpPathProviderApi(g8.BinaryMessenger binaryMessenger, C8.PathProviderApi api) {
        // Queues are requested one at a time just before each channel is built, so seven
        // makeBackgroundTaskQueue() calls are made even when api is null.
        Q2.TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        // All seven channels share C8.PathProviderCodec.INSTANCE and the same name prefix, and
        // differ only in the method name and handler number.
        X2.BasicMessageChannel getTemporaryPath =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath",
                        C8.PathProviderCodec.INSTANCE,
                        taskQueue,
                        26);
        if (api != null) {
            getTemporaryPath.setMessageHandler(new C8.PathProviderCallHandler(api, 0));
        } else {
            getTemporaryPath.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue2 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel getApplicationSupportPath =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath",
                        C8.PathProviderCodec.INSTANCE,
                        taskQueue2,
                        26);
        if (api != null) {
            getApplicationSupportPath.setMessageHandler(new C8.PathProviderCallHandler(api, 1));
        } else {
            getApplicationSupportPath.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue3 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel getApplicationDocumentsPath =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath",
                        C8.PathProviderCodec.INSTANCE,
                        taskQueue3,
                        26);
        if (api != null) {
            getApplicationDocumentsPath.setMessageHandler(new C8.PathProviderCallHandler(api, 2));
        } else {
            getApplicationDocumentsPath.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue4 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel getApplicationCachePath =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath",
                        C8.PathProviderCodec.INSTANCE,
                        taskQueue4,
                        26);
        if (api != null) {
            getApplicationCachePath.setMessageHandler(new C8.PathProviderCallHandler(api, 3));
        } else {
            getApplicationCachePath.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue5 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel getExternalStoragePath =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath",
                        C8.PathProviderCodec.INSTANCE,
                        taskQueue5,
                        26);
        if (api != null) {
            getExternalStoragePath.setMessageHandler(new C8.PathProviderCallHandler(api, 4));
        } else {
            getExternalStoragePath.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue6 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel getExternalCachePaths =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths",
                        C8.PathProviderCodec.INSTANCE,
                        taskQueue6,
                        26);
        if (api != null) {
            getExternalCachePaths.setMessageHandler(new C8.PathProviderCallHandler(api, 5));
        } else {
            getExternalCachePaths.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue7 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel getExternalStoragePaths =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths",
                        C8.PathProviderCodec.INSTANCE,
                        taskQueue7,
                        26);
        if (api != null) {
            getExternalStoragePaths.setMessageHandler(new C8.PathProviderCallHandler(api, 6));
        } else {
            getExternalStoragePaths.setMessageHandler(null);
        }
    }

    /**
     * Registers the shared_preferences channels with numbers 0 to 7 in channel order. Each channel
     * gets a newly built StandardMessageCodec and its own task queue from the messenger, and a null
     * api passes null to every channel.
     */
    public static void setUpSharedPreferencesApi(
            g8.BinaryMessenger binaryMessenger, D8.SharedPreferencesApi api) {
        // Eight queues are requested and eight codecs built even when api is null, because only
        // the handler depends on api.
        Q2.TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        // Each channel builds its own g8.StandardMessageCodec, whereas the other setUp methods
        // here pass a shared INSTANCE codec.
        X2.BasicMessageChannel remove =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove",
                        new g8.StandardMessageCodec(),
                        taskQueue,
                        26);
        if (api != null) {
            remove.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 0));
        } else {
            remove.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue2 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel setBool =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool",
                        new g8.StandardMessageCodec(),
                        taskQueue2,
                        26);
        if (api != null) {
            setBool.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 1));
        } else {
            setBool.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue3 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel setString =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString",
                        new g8.StandardMessageCodec(),
                        taskQueue3,
                        26);
        if (api != null) {
            setString.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 2));
        } else {
            setString.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue4 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel setInt =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt",
                        new g8.StandardMessageCodec(),
                        taskQueue4,
                        26);
        if (api != null) {
            setInt.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 3));
        } else {
            setInt.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue5 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel setDouble =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble",
                        new g8.StandardMessageCodec(),
                        taskQueue5,
                        26);
        if (api != null) {
            setDouble.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 4));
        } else {
            setDouble.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue6 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel setStringList =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setStringList",
                        new g8.StandardMessageCodec(),
                        taskQueue6,
                        26);
        if (api != null) {
            setStringList.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 5));
        } else {
            setStringList.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue7 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel clear =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear",
                        new g8.StandardMessageCodec(),
                        taskQueue7,
                        26);
        if (api != null) {
            clear.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 6));
        } else {
            clear.setMessageHandler(null);
        }
        Q2.TaskQueue taskQueue8 = binaryMessenger.makeBackgroundTaskQueue();
        X2.BasicMessageChannel getAll =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll",
                        new g8.StandardMessageCodec(),
                        taskQueue8,
                        26);
        if (api != null) {
            getAll.setMessageHandler(new D8.SharedPreferencesCallHandler(api, 7));
        } else {
            getAll.setMessageHandler(null);
        }
    }

    /**
     * Binds eleven AndroidVideoPlayerApi channels to F8.VideoPlayerCallHandler, all with
     * F8.VideoPlayerCodec.INSTANCE and a null task queue, and binds null handlers when api is
     * null. The numbers do not follow channel order, so keep each number with its channel name.
     */
    public static void setUpVideoPlayerApi(
            g8.BinaryMessenger binaryMessenger, F8.VideoPlayerApi api) {
        X2.BasicMessageChannel initialize =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.initialize",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            initialize.setMessageHandler(new F8.VideoPlayerCallHandler(api, 0));
        } else {
            initialize.setMessageHandler(null);
        }
        // create takes 3, not 1; create through seekTo take 3 to 10 in channel order.
        X2.BasicMessageChannel create =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.create",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            create.setMessageHandler(new F8.VideoPlayerCallHandler(api, 3));
        } else {
            create.setMessageHandler(null);
        }
        X2.BasicMessageChannel dispose =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.dispose",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            dispose.setMessageHandler(new F8.VideoPlayerCallHandler(api, 4));
        } else {
            dispose.setMessageHandler(null);
        }
        X2.BasicMessageChannel setLooping =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setLooping",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            setLooping.setMessageHandler(new F8.VideoPlayerCallHandler(api, 5));
        } else {
            setLooping.setMessageHandler(null);
        }
        X2.BasicMessageChannel setVolume =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setVolume",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            setVolume.setMessageHandler(new F8.VideoPlayerCallHandler(api, 6));
        } else {
            setVolume.setMessageHandler(null);
        }
        X2.BasicMessageChannel setPlaybackSpeed =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setPlaybackSpeed",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            setPlaybackSpeed.setMessageHandler(new F8.VideoPlayerCallHandler(api, 7));
        } else {
            setPlaybackSpeed.setMessageHandler(null);
        }
        X2.BasicMessageChannel play =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.play",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            play.setMessageHandler(new F8.VideoPlayerCallHandler(api, 8));
        } else {
            play.setMessageHandler(null);
        }
        X2.BasicMessageChannel position =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.position",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            position.setMessageHandler(new F8.VideoPlayerCallHandler(api, 9));
        } else {
            position.setMessageHandler(null);
        }
        X2.BasicMessageChannel seekTo =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.seekTo",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            seekTo.setMessageHandler(new F8.VideoPlayerCallHandler(api, 10));
        } else {
            seekTo.setMessageHandler(null);
        }
        X2.BasicMessageChannel pause =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.pause",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            // pause and setMixWithOthers are registered last but take 1 and 2, the numbers skipped
            // after initialize's 0.
            pause.setMessageHandler(new F8.VideoPlayerCallHandler(api, 1));
        } else {
            pause.setMessageHandler(null);
        }
        X2.BasicMessageChannel setMixWithOthers =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMixWithOthers",
                        F8.VideoPlayerCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            setMixWithOthers.setMessageHandler(new F8.VideoPlayerCallHandler(api, 2));
        } else {
            setMixWithOthers.setMessageHandler(null);
        }
    }

    /**
     * Registers the url_launcher channels, and a null api passes null to every channel.
     * E8.UrlLauncherCallHandler takes the number first and api second, which is the opposite order
     * from the other handler types here.
     */
    public static void setUpUrlLauncherApi(
            g8.BinaryMessenger binaryMessenger, e5.UrlLauncherApi api) {
        // All five channels use E8.UrlLauncherCodec.INSTANCE with no task queue, and their numbers
        // run 0 to 4 in channel order.
        X2.BasicMessageChannel canLaunchUrl =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                        E8.UrlLauncherCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            canLaunchUrl.setMessageHandler(new E8.UrlLauncherCallHandler(0, api));
        } else {
            canLaunchUrl.setMessageHandler(null);
        }
        X2.BasicMessageChannel launchUrl =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl",
                        E8.UrlLauncherCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            launchUrl.setMessageHandler(new E8.UrlLauncherCallHandler(1, api));
        } else {
            launchUrl.setMessageHandler(null);
        }
        X2.BasicMessageChannel openUrlInApp =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp",
                        E8.UrlLauncherCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            openUrlInApp.setMessageHandler(new E8.UrlLauncherCallHandler(2, api));
        } else {
            openUrlInApp.setMessageHandler(null);
        }
        X2.BasicMessageChannel supportsCustomTabs =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs",
                        E8.UrlLauncherCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            supportsCustomTabs.setMessageHandler(new E8.UrlLauncherCallHandler(3, api));
        } else {
            supportsCustomTabs.setMessageHandler(null);
        }
        X2.BasicMessageChannel closeWebView =
                new X2.BasicMessageChannel(
                        binaryMessenger,
                        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView",
                        E8.UrlLauncherCodec.INSTANCE,
                        null,
                        26);
        if (api != null) {
            closeWebView.setMessageHandler(new E8.UrlLauncherCallHandler(4, api));
        } else {
            closeWebView.setMessageHandler(null);
        }
    }

    /**
     * Maps 1 to "UPTIME" and 2 to "REALTIME". Any other value, including 0 and negatives, gives
     * the four-letter string "null" rather than a null reference, so the result can be
     * concatenated or compared with equals without a null check.
     */
    public static String timestampTypeName(int type) {
        switch (type) {
            case 1:
                return "UPTIME";
            case 2:
                return "REALTIME";
            default:
                return "null";
        }
    }

    /**
     * Checks presence in the config returned by state.getConfig(); the value stored under key is
     * not read.
     */
    public static boolean hasKey(ConfigProvider state, F.OptionKey key) {
        return state.getConfig().containsOption(key);
    }

    /**
     * Inserts the whole option through the single-argument insertOption; no key or priority is
     * passed separately.
     */
    public static void applyRequestOption(ConfigProvider state, A3.OptionValue option) {
        state.getConfig().insertOption(option);
    }

    /**
     * Passes null as the default, so an absent DEVICE_STATE gives null and callers must check for
     * it.
     */
    public static D.DeviceState getDeviceState(ReadableConfig config) {
        return (D.DeviceState) config.retrieveOption(ReadableConfig.DEVICE_STATE, null);
    }

    // No capture result is held here, so there is none to give.
    public static CaptureResult getCaptureResult() {
        return null;
    }

    /**
     * Unlike getAfState and getDeviceState, no default is passed, so absence is handled by the
     * one-argument retrieveOption instead of being turned into null here.
     */
    public static MeteringState getMeteringState(ReadableConfig config) {
        return (MeteringState) config.retrieveOption(ReadableConfig.METERING_STATE);
    }

    /**
     * Returns null when AF_STATE is absent.
     */
    public static AfState getAfState(ReadableConfig config) {
        return (AfState) config.retrieveOption(ReadableConfig.AF_STATE, null);
    }

    public static D.BurstState getBurstState(ReadableConfig config) {
        // Falls back to BurstState.DEFAULT when the key is absent. requireNonNull throws
        // NullPointerException if null is stored under the key, so null is never returned.
        D.BurstState value = (D.BurstState) config.retrieveOption(F.BurstConfig.BURST_STATE, D.BurstState.DEFAULT);
        Objects.requireNonNull(value);
        return value;
    }

    /**
     * Returns the priority recorded for key in state's config, not the stored value;
     * getSettingObject returns the value.
     */
    public static F.OptionPriority getSettingValue(ConfigProvider state, F.OptionKey key) {
        return state.getConfig().getOptionPriority(key);
    }

    /**
     * Returns the set from getPriorities(key), that is, the priorities key is stored under, not a
     * set of keys. The Set is raw, so its element type is unchecked.
     */
    public static Set getSettingKeys(ConfigProvider state, F.OptionKey key) {
        return state.getConfig().getPriorities(key);
    }

    /**
     * Returns null when LENS_STATE is absent.
     */
    public static w.LensState getLensState(ReadableConfig config) {
        return (w.LensState) config.retrieveOption(ReadableConfig.LENS_STATE, null);
    }

    /**
     * Reads ReadableConfig.INTEGER_VALUE with no default and unboxes it. An absent or null value
     * fails here instead of yielding 0; use getIntOrZero when absence is allowed.
     */
    public static int getRequiredInt(ReadableConfig config) {
        return (Integer) config.retrieveOption(ReadableConfig.INTEGER_VALUE);
    }

    /**
     * Differs from getRequiredInt only in the 0 default. The cast still requires an Integer, and a
     * null result would make the unboxing throw NullPointerException.
     */
    public static int getIntOrZero(ReadableConfig config) {
        // Returns 0 when ReadableConfig.INTEGER_VALUE is absent.
        return (Integer) config.retrieveOption(ReadableConfig.INTEGER_VALUE, 0);
    }

    /**
     * Returns null when RANGE_VALUE is absent; the Range is raw, so the type of its bounds is not
     * checked here.
     */
    public static Range getRangeValue(ReadableConfig config) {
        return (Range) config.retrieveOption(ReadableConfig.RANGE_VALUE, null);
    }

    /**
     * Reads L.StringConfig.STRING_VALUE with no default; getStringValueOrDefault is the variant
     * with a fallback.
     */
    public static String getStringValue(ReadableConfig config) {
        return (String) config.retrieveOption(L.StringConfig.STRING_VALUE);
    }

    /**
     * defaultValue is returned as it is when the key is absent, so a null defaultValue yields
     * null.
     */
    public static String getStringValueOrDefault(ReadableConfig config, String defaultValue) {
        return (String) config.retrieveOption(L.StringConfig.STRING_VALUE, defaultValue);
    }

    public static boolean getBooleanFalseDefault(ReadableConfig config) {
        // Returns false when ReadableConfig.BOOLEAN_VALUE is absent.
        return (Boolean) config.retrieveOption(ReadableConfig.BOOLEAN_VALUE, Boolean.FALSE);
    }

    public static boolean getBooleanFlag(ReadableConfig config) {
        // Returns false when ReadableConfig.BOOLEAN_FLAG is absent.
        return (Boolean) config.retrieveOption(ReadableConfig.BOOLEAN_FLAG, Boolean.FALSE);
    }

    /**
     * Returns listOptions() of state's config as a raw Set, the same listing mergeCaptureSettings
     * walks for its base.
     */
    public static Set getAllKeys(ConfigProvider state) {
        return state.getConfig().listOptions();
    }

    /**
     * Writes Flash and sometimes LightSource attributes for a flash state, or nothing at all. For
     * a flag other than 1, w.CodeIndex.of(flag) selects the Flash number: result 1 gives 32, 2
     * gives 0, 3 gives 1, and any other result logs a warning and returns without writing.
     */
    public static void addFlashExifTags(F.FlashState flash, I.ExifDataBuilder builder) {
        int flag = flash.getFlag();
        int firedFlag;
        // A flag of 1 skips everything, so neither an attribute nor a warning is written.
        if (flag != 1) {
            int state = w.CodeIndex.of(flag);
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        firedFlag = 1;
                    } else {
                        // stateName is used only in the log message: flag 2, 3 and 4 give "NONE",
                        // "READY" and "FIRED", and anything else gives "null".
                        String stateName =
                                flag != 1
                                        ? (flag == 2
                                                ? "NONE"
                                                : (flag == 3
                                                        ? "READY"
                                                        : (flag == 4
                                                                ? "FIRED"
                                                                : "null")))
                                        : "UNKNOWN";
                        D.LogHelper.warn("ExifData", "Unknown flash state: ".concat(stateName));
                        return;
                    }
                } else {
                    firedFlag = 0;
                }
            } else {
                firedFlag = 32;
            }
            // Only the lowest bit of firedFlag decides LightSource. A firedFlag of 1 adds
            // LightSource "4" and then Flash "1"; 32 and 0 both have that bit clear, so only Flash
            // "32" or Flash "0" is written.
            int light = firedFlag & 1;
            ArrayList attributes = builder.attributes;
            if (light == 1) {
                builder.addAttribute("LightSource", String.valueOf(4), attributes);
            }
            // Values are written as decimal strings, and LightSource, when present, is added
            // before Flash into the same attributes list.
            builder.addAttribute("Flash", String.valueOf(firedFlag), attributes);
        }
    }

    /**
     * Uses the one-argument retrieveOption, so no fallback is supplied.
     */
    public static Object getSettingObject(ConfigProvider state, F.OptionKey key) {
        return state.getConfig().retrieveOption(key);
    }

    /**
     * value serves only as the fallback for the read and is returned when key is absent; nothing
     * is written to state's config.
     */
    public static Object setSettingObject(ConfigProvider state, F.OptionKey key, Object value) {
        return state.getConfig().retrieveOption(key, value);
    }

    /**
     * Returns the value stored for key at the given priority through retrieveOptionWithPriority;
     * the parameter named value is a priority, and nothing is written.
     */
    public static Object applySettingObject(ConfigProvider state, F.OptionKey key, F.OptionPriority value) {
        return state.getConfig().retrieveOptionWithPriority(key, value);
    }

    /**
     * Always passes 0 as the third argument to dispatch.
     */
    public static void dispatchToTarget(DispatchTarget target, Y0.TargetArgument arg, int code) {
        target.dispatch(arg, code, 0);
    }

    /**
     * receive takes code first and arg second, the reverse of this method's parameter order.
     */
    public static void dispatchToRecipient(E3.Recipient recipient, u4.RecipientArgument arg, int code) {
        recipient.receive(code, arg);
    }

    /**
     * Takes the Session from source and calls z() and then D() on it before returning it. Keep that
     * order when changing this method.
     */
    public static Session prepareSession(B5.SessionProvider source) {
        // The Session returned is the same object getSession gave, so the caller receives it with
        // both calls already made.
        Session target = source.getSession();
        target.z();
        target.D();
        return target;
    }

    /**
     * Produces the same text as buildMixedStringBuilder but returns a String: ("item", 3, "/", 7,
     * "") gives "item3/7".
     */
    public static String buildIndexedString(
            String prefix, int first, String a, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(a).append(second).append(suffix).toString();
    }
}
