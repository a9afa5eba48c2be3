package app.dispatch2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse;

import app.dorterex.DorteRexViewProfileBottomSheetFragment;

import api.response.mapper.EighthRepository;
import api.response.mapper.ExhibitorAnalyticsRepository;
import api.response.mapper.ExhibitorRatingRepository;
import api.response.mapper.FifteenthRepository;
import api.response.mapper.FifthRepository;
import api.response.mapper.FirstRepository;
import api.response.mapper.FourteenthRepository;
import api.response.mapper.FourthRepository;
import api.response.mapper.PollRepository;
import api.response.mapper.SecondRepository;
import api.response.mapper.SeventeenthRepository;
import api.response.mapper.SeventhRepository;
import api.response.mapper.SixteenthRepository;
import api.response.mapper.SixthRepository;
import api.response.mapper.TenthRepository;
import api.response.mapper.TwelfthRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import reportjson.JsonTransform;
import scheduling.EventStore;
import serialization.DataEncoder;
import text.Strings;
import transport.TransportEncoding;

/**
 * Each instance serves several callback interfaces at once. The int mode picked at construction
 * decides which branch parse and apply take. accept, extract, onErrorResponse and onSchedule
 * ignore mode and act the same on every instance.
 */
public final class CaseDispatcherA implements arch.Function,
                                              transport.ScheduleCallback,
                                              scheduling.EventStore.Function,
                                              platforminfo.VersionExtractor,
                                              events.EventDispatch.Consumer,
                                              reportjson.JsonTransform.ObjectParser,
                                              Response.ErrorListener,
                                              io.reactivex.functions.Function {
    /**
     * One shared instance per mode. There is no FACTORY_4 or FACTORY_8 here. A caller must take
     * the constant whose mode matches the interface it calls through, or a cast in that branch
     * fails.
     */
    public static final CaseDispatcherA FACTORY_0;
    public static final CaseDispatcherA FACTORY_1;
    public static final CaseDispatcherA FACTORY_10;
    public static final CaseDispatcherA FACTORY_11;
    public static final CaseDispatcherA FACTORY_12;
    public static final CaseDispatcherA FACTORY_13;
    public static final CaseDispatcherA FACTORY_14;
    public static final CaseDispatcherA FACTORY_15;
    public static final CaseDispatcherA FACTORY_16;
    public static final CaseDispatcherA FACTORY_17;
    public static final CaseDispatcherA FACTORY_18;
    public static final CaseDispatcherA FACTORY_19;
    public static final CaseDispatcherA FACTORY_2;
    public static final CaseDispatcherA FACTORY_20;
    public static final CaseDispatcherA FACTORY_21;
    public static final CaseDispatcherA FACTORY_22;
    public static final CaseDispatcherA FACTORY_23;
    public static final CaseDispatcherA FACTORY_24;
    public static final CaseDispatcherA FACTORY_25;
    public static final CaseDispatcherA FACTORY_26;
    public static final CaseDispatcherA FACTORY_27;
    public static final CaseDispatcherA FACTORY_28;
    public static final CaseDispatcherA FACTORY_29;
    public static final CaseDispatcherA FACTORY_3;
    public static final CaseDispatcherA FACTORY_5;
    public static final CaseDispatcherA FACTORY_6;
    public static final CaseDispatcherA FACTORY_7;
    public static final CaseDispatcherA FACTORY_9;
    /**
     * Fixed for the life of the instance. It has no range check, so any int is accepted and
     * unknown values fall into each switch's default.
     */
    public final int mode;

    static {
        FACTORY_0 = new CaseDispatcherA(0);
        FACTORY_1 = new CaseDispatcherA(1);
        FACTORY_2 = new CaseDispatcherA(2);
        FACTORY_3 = new CaseDispatcherA(3);
        FACTORY_5 = new CaseDispatcherA(5);
        FACTORY_6 = new CaseDispatcherA(6);
        FACTORY_7 = new CaseDispatcherA(7);
        FACTORY_9 = new CaseDispatcherA(9);
        FACTORY_10 = new CaseDispatcherA(10);
        FACTORY_11 = new CaseDispatcherA(11);
        FACTORY_12 = new CaseDispatcherA(12);
        FACTORY_13 = new CaseDispatcherA(13);
        FACTORY_14 = new CaseDispatcherA(14);
        FACTORY_15 = new CaseDispatcherA(15);
        FACTORY_16 = new CaseDispatcherA(16);
        FACTORY_17 = new CaseDispatcherA(17);
        FACTORY_18 = new CaseDispatcherA(18);
        FACTORY_19 = new CaseDispatcherA(19);
        FACTORY_20 = new CaseDispatcherA(20);
        FACTORY_21 = new CaseDispatcherA(21);
        FACTORY_22 = new CaseDispatcherA(22);
        FACTORY_23 = new CaseDispatcherA(23);
        FACTORY_24 = new CaseDispatcherA(24);
        FACTORY_25 = new CaseDispatcherA(25);
        FACTORY_26 = new CaseDispatcherA(26);
        FACTORY_27 = new CaseDispatcherA(27);
        FACTORY_28 = new CaseDispatcherA(28);
        FACTORY_29 = new CaseDispatcherA(29);
    }

    /**
     * Public, so modes outside the FACTORY set can still be built. They reach only the default
     * branches.
     */
    public CaseDispatcherA(final int mode) {
        this.mode = mode;
    }

    /**
     * Mode 6 hands the whole object to JsonTransform.parseEntry. Every other mode reads one JSON
     * object into an n_2 record.
     */
    @Override
    public Object parse(final JsonReader reader) throws IOException {
        switch (mode) {
            case 6:
                return JsonTransform.parseEntry(reader);
            default:
                final DataEncoder encoder = JsonTransform.JSON_ENCODER;
                reader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                // Keys may come in any order. Keys not listed are skipped whole, nested values
                // included, so extra fields never break parsing.
                while (reader.hasNext()) {
                    final String key = reader.nextName();
                    switch (key) {
                        case "name":
                            name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "size":
                            size = reader.nextLong();
                            break;
                        case "uuid":
                            // Flag 2 is Base64.NO_WRAP. The decoded bytes are read as UTF-8 text,
                            // and a malformed Base64 string throws IllegalArgumentException.
                            final byte[] decode = Base64.decode(reader.nextString(), 2);
                            uuid = new String(decode, CrashlyticsReport.UTF_8);
                            break;
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Checks run in the order baseAddress, size, name, and each absent one adds its
                // key to the message. If only size and name are missing, the message lists " size
                // name" after the prefix.
                String missing;
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                else {
                    missing = "";
                }
                if (size == null) {
                    missing = Strings.concat(missing, " size");
                }
                if (name == null) {
                    missing = Strings.concat(missing, " name");
                }
                // uuid is not required, so an object without it still succeeds.
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
                }
                // uuid stays null when the key was absent.
                return new com.google.firebase.crashlytics.internal.model.n_2(baseAddress, size, name, uuid, null);
        }
    }

    @Override
    public void accept(final Object o) {
        ((com.google.android.exoplayer2.drm.b_2.a_2)o).d();
    }

    /**
     * The input type depends on mode: a database, a Throwable, a Cursor or a response model. The
     * wrong type throws ClassCastException at the first cast.
     */
    @Override
    public Object apply(final Object o) {
        switch (mode) {
            case 0:
                // Mode 0 returns the list of attached databases as reported by
                // SupportSQLiteDatabase.
                return ((SupportSQLiteDatabase)o).getAttachedDbs();
            // Mode 2 never returns. It always throws, with the incoming Throwable kept as the
            // cause.
            case 2: {
                final Throwable e = (Throwable)o;
                final TransportEncoding encoding = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
            }
            // Mode 3 drains the cursor from its current position and returns column 0 of every row
            // as one byte array. An empty cursor yields a zero-length array.
            case 3: {
                final Cursor cursor = (Cursor)o;
                final TransportEncoding encoding = EventStore.ENCODING;
                final ArrayList<byte[]> chunks = new ArrayList<>();
                int total = 0;
                while (cursor.moveToNext()) {
                    // Each row must hold a non-null blob in column 0, because its length is read
                    // straight away.
                    final byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                // Join all blob rows into one array, in cursor order
                final byte[] joined = new byte[total];
                // Rows of 3 and 5 bytes give an 8-byte result, with the second chunk copied from
                // offset 3.
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    final byte[] chunk = chunks.get(index);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
            }
            // Modes 9 to 28 wrap the callback value in a repository result type. A Throwable
            // becomes an Error, and a response becomes a Success or, for mode 26, a loaded
            // analytics result.
            case 9: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new FirstRepository.Result.Error(e);
            }
            case 10: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new SecondRepository.Result.Success(response);
            }
            case 11: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new FourthRepository.Result.Error(e);
            }
            case 12: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new FifthRepository.Result.Success(response);
            }
            case 13: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new FifthRepository.SecondResult.Error(e);
            }
            case 14: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new SixthRepository.SixthResult.Success(response);
            }
            case 15: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new SixthRepository.ThirdResult.Error(e);
            }
            case 16: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new SeventhRepository.SecondResult.Success(response);
            }
            case 17: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new PollRepository.PollResult.Error(e);
            }
            case 18: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new EighthRepository.Result.Success(response);
            }
            case 19: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new TenthRepository.Result.Error(e);
            }
            case 20: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new TwelfthRepository.Result.Success(response);
            }
            case 21: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new FourteenthRepository.Result.Error(e);
            }
            case 22: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new FifteenthRepository.Result.Success(response);
            }
            case 23: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new ExhibitorAnalyticsRepository.FourthResult.Error(e);
            }
            case 24: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new ExhibitorAnalyticsRepository.ThirdResult.Success(response);
            }
            case 25: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new ExhibitorAnalyticsRepository.FifthResult.Error(e);
            }
            // Only this mode expects ExhibitorAnalyticsResponse rather than CommonResponse.
            case 26: {
                final ExhibitorAnalyticsResponse response = (ExhibitorAnalyticsResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new ExhibitorAnalyticsRepository.AnalyticsResult.AnalyticsLoaded(response);
            }
            case 27: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new SixteenthRepository.Result.Error(e);
            }
            case 28: {
                final CommonResponse response = (CommonResponse)o;
                androidx.databinding.b_2.A(response, "it");
                return new SeventeenthRepository.Result.Success(response);
            }
            // Mode 29 and every mode without its own case end here, which includes 1, 5, 6 and 7.
            // The input must then be a Throwable.
            default: {
                final Throwable e = (Throwable)o;
                androidx.databinding.b_2.A(e, "it");
                return new ExhibitorRatingRepository.RatingResult.Error(e);
            }
        }
    }

    /**
     * This method ignores mode. It returns the app's minSdkVersion as text, or an empty string
     * when that cannot be read.
     */
    @Override
    public String extract(final Object o) {
        final ApplicationInfo applicationInfo = ((Context)o).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24. Older devices, and a null
        // ApplicationInfo, give "".
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        final DorteRexViewProfileBottomSheetFragment companion = DorteRexViewProfileBottomSheetFragment.Companion;
    }

    @Override
    public void onSchedule(final Exception ex) {
    }

}
