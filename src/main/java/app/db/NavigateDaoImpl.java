/*
 * Caches a NavigateCallResponse in the Navigate table through Room, flattening its nested objects
 * into prefixed columns and its maps and lists into JSON strings. saveNavigateResponse binds all
 * 66 placeholders through the insertion adapter inside a transaction, getNavigateResponse reads
 * back only the row with the largest rowid through readRow, getNavigateCount counts rows, and
 * clearNavigateCall deletes every row synchronously on the caller's thread. readRow must mirror
 * bind exactly: the column names it looks up, the generic types it decodes JSON into, and the rule
 * that a nested object whose columns are all NULL comes back as null. The three Rx methods run no
 * SQL until subscribed.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.torritra.models.navigate.CommunityFunctionality;
import com.torritra.models.navigate.Look;
import com.torritra.models.navigate.Meeting;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.navigate.NavigateProfilePictures;
import com.torritra.models.navigate.Offer;
import com.torritra.models.navigate.PartnerDetails;
import com.torritra.models.navigate.Profile;
import com.torritra.models.navigate.UserData;
import com.torritra.models.navigate.ViewProfileItem;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Navigate table: the last navigate-call response, kept for offline start.
 */
public final class NavigateDaoImpl implements NavigateDao {
    /**
     * Database that every read, write and transaction in this class goes through, including the
     * synchronous delete in clearNavigateCall.
     */
    private final RoomDatabase database;
    /**
     * Holds the 66-column INSERT and the bind logic that flattens one NavigateCallResponse into
     * it; saveNavigateResponse is the only method here that uses it.
     */
    private final EntityInsertionAdapter<NavigateCallResponse> insertionAdapter;

    public NavigateDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NavigateCallResponse>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes every placeholder number used in bind: the 15
                // top-level fields take 1 to 15, the userData fields 16 to 34, profile 35 to 51,
                // partnerDetails 52 to 58 and communityFunctionality 59 to 66. INSERT OR REPLACE
                // makes a save that clashes on a unique or primary key overwrite the stored row
                // instead of failing. Adding a column means adding it to this list, adding a
                // placeholder, binding it at the matching index and reading it by name in readRow.
                return "INSERT OR REPLACE INTO `Navigate` (`id`,`navigate`,`staticType`,`hasCommunity`,`scheduleReminder`,`profileScore`,`messaging`,`productTour`,`isScheduleRegister`,`viewProfile`,`userRole`,`meeting`,`showOnboarding`,`meetingReminder`,`isGeneralSurveyVisible`,`userDatacountry`,`userDatafacebookUrl`,`userDatalastName`,`userDatainstagramLink`,`userDatagender`,`userDatacity`,`userDatalinkdinUrl`,`userDataabout`,`userDataorganisationName`,`userDatawhatsappNumber`,`userDatadominantColor`,`userDatafirstName`,`userDatauserId`,`userDataid`,`userDatadesignation`,`userDatastate`,`userDatatwitterUrl`,`userDataprofilePicturesthumb`,`userDataprofilePicturesorignal`,`profileintrests`,`profileexhibitorId`,`profilehost_id`,`profileonboardingDone`,`profilegroups`,`profiletimeZone`,`profileindustry`,`profilelanguage`,`profileproductTour`,`profileaccessType`,`profiletimeFormat`,`profileid`,`profileappLanguage`,`profilespeaker_id`,`profileqrCodeHash`,`profilelooklookingFor`,`profileofferoffering`,`partnerDetailseName`,`partnerDetailsstaticType`,`partnerDetailseProfileImg`,`partnerDetailseId`,`partnerDetailsisManageProfile`,`partnerDetailsisPremium`,`partnerDetailsisShowAnalytics`,`communityFunctionalityvote`,`communityFunctionalitypost`,`communityFunctionalityvideo`,`communityFunctionalityintro`,`communityFunctionalityagenda`,`communityFunctionalitypoll`,`communityFunctionalityphoto`,`communityFunctionalitycomment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NavigateCallResponse value) {
                // Fields are bound in the order of the model's getters, not in column order, so
                // the indexes jump: 1, 2, then 16 to 34, then back to 3. Only the index passed to
                // each bind call ties a value to its column. Every index from 1 to 66 is bound
                // exactly once on every path, with the else branches of the nested objects binding
                // NULL for whole groups at a time.
                final Integer _tmpId = value.getId();
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer id is unboxed and widened into bindLong; readRow reads it back
                    // with getInt.
                    statement.bindLong(1, _tmpId);
                }
                // The navigate map is stored as whatever string JsonHelper.toJson returns; a null
                // result becomes SQL NULL, and readRow decodes the column with a TypeToken for
                // HashMap<String, Integer>.
                final String _tmpNavigate = JsonHelper.toJson(value.getNavigate());
                if (_tmpNavigate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmpNavigate);
                }
                // UserData is flattened into columns 16 to 34 under the userData prefix, one
                // column per field, with its pictures object nested inside. When the whole object
                // is null, the else branch binds all 19 of those columns to NULL, which readRow
                // then reads back as a null UserData rather than an empty one.
                final UserData _tmpUserData12 = value.getUserData();
                if (_tmpUserData12 != null) {
                    final String _tmpUserDatacountry = _tmpUserData12.getCountry();
                    if (_tmpUserDatacountry == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpUserDatacountry);
                    }
                    final String _tmpUserDatafacebookUrl = _tmpUserData12.getFacebookUrl();
                    if (_tmpUserDatafacebookUrl == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpUserDatafacebookUrl);
                    }
                    final String _tmpUserDatalastName = _tmpUserData12.getLastName();
                    if (_tmpUserDatalastName == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmpUserDatalastName);
                    }
                    final String _tmpUserDatainstagramLink = _tmpUserData12.getInstagramLink();
                    if (_tmpUserDatainstagramLink == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpUserDatainstagramLink);
                    }
                    final String _tmpUserDatagender = _tmpUserData12.getGender();
                    if (_tmpUserDatagender == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpUserDatagender);
                    }
                    final String _tmpUserDatacity = _tmpUserData12.getCity();
                    if (_tmpUserDatacity == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpUserDatacity);
                    }
                    // The profile pictures sit one level deeper, in columns 33 and 34; they are
                    // bound here, between city (21) and linkdinUrl (22), because that is where the
                    // getter order puts them, not the column order.
                    final NavigateProfilePictures _tmpProfilePictures50 = _tmpUserData12.getProfilePictures();
                    if (_tmpProfilePictures50 != null) {
                        final String _tmpUserDataprofilePicturesthumb = _tmpProfilePictures50.getThumb();
                        if (_tmpUserDataprofilePicturesthumb == null) {
                            statement.bindNull(33);
                        } else {
                            statement.bindString(33, _tmpUserDataprofilePicturesthumb);
                        }
                        final String _tmpUserDataprofilePicturesorignal = _tmpProfilePictures50.getOrignal();
                        if (_tmpUserDataprofilePicturesorignal == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindString(34, _tmpUserDataprofilePicturesorignal);
                        }
                    } else {
                        // A null pictures object binds both its columns to NULL, which is also
                        // what makes readRow return null for pictures.
                        statement.bindNull(33);
                        statement.bindNull(34);
                    }
                    final String _tmpUserDatalinkdinUrl = _tmpUserData12.getLinkdinUrl();
                    if (_tmpUserDatalinkdinUrl == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, _tmpUserDatalinkdinUrl);
                    }
                    final String _tmpUserDataabout = _tmpUserData12.getAbout();
                    if (_tmpUserDataabout == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, _tmpUserDataabout);
                    }
                    final String _tmpUserDataorganisationName = _tmpUserData12.getOrganisationName();
                    if (_tmpUserDataorganisationName == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpUserDataorganisationName);
                    }
                    final String _tmpUserDatawhatsappNumber = _tmpUserData12.getWhatsappNumber();
                    if (_tmpUserDatawhatsappNumber == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpUserDatawhatsappNumber);
                    }
                    final String _tmpUserDatadominantColor = _tmpUserData12.getDominantColor();
                    if (_tmpUserDatadominantColor == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpUserDatadominantColor);
                    }
                    final String _tmpUserDatafirstName = _tmpUserData12.getFirstName();
                    if (_tmpUserDatafirstName == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpUserDatafirstName);
                    }
                    final String _tmpUserDatauserId = _tmpUserData12.getUserId();
                    if (_tmpUserDatauserId == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpUserDatauserId);
                    }
                    final String _tmpUserDataid = _tmpUserData12.getId();
                    if (_tmpUserDataid == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpUserDataid);
                    }
                    final String _tmpUserDatadesignation = _tmpUserData12.getDesignation();
                    if (_tmpUserDatadesignation == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _tmpUserDatadesignation);
                    }
                    final String _tmpUserDatastate = _tmpUserData12.getState();
                    if (_tmpUserDatastate == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, _tmpUserDatastate);
                    }
                    final String _tmpUserDatatwitterUrl = _tmpUserData12.getTwitterUrl();
                    if (_tmpUserDatatwitterUrl == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _tmpUserDatatwitterUrl);
                    }
                } else {
                    // With no UserData, all 19 userData columns are bound NULL in the same index
                    // order as the non-null branch, 33 and 34 included.
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                }
                // staticType is column 3 even though it is bound after the userData block; the
                // index alone places it.
                final String _tmpStaticType = value.getStaticType();
                if (_tmpStaticType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmpStaticType);
                }
                // Profile maps to columns 35 to 51. Its two list fields, intrests and groups, are
                // stored as JSON strings, while the Look and Offer objects each flatten into a
                // single column, 50 and 51.
                final Profile _tmpProfile161 = value.getProfile();
                if (_tmpProfile161 != null) {
                    // As with the top-level maps, a null JSON result is stored as NULL; readRow
                    // decodes this column with a TypeToken for List<String>.
                    final String _tmpProfileintrests = JsonHelper.toJson(_tmpProfile161.getIntrests());
                    if (_tmpProfileintrests == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, _tmpProfileintrests);
                    }
                    // Integer profile fields such as exhibitorId and host_id are unboxed into
                    // bindLong and come back through getInt, the same pairing used for accessType,
                    // timeFormat, appLanguage and speaker_id below.
                    final Integer _tmpProfileexhibitorId = _tmpProfile161.getExhibitorId();
                    if (_tmpProfileexhibitorId == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindLong(36, _tmpProfileexhibitorId);
                    }
                    final Integer _tmpProfilehost_id = _tmpProfile161.getHost_id();
                    if (_tmpProfilehost_id == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindLong(37, _tmpProfilehost_id);
                    }
                    // onboardingDone is a String, not a Boolean, so it is stored as text rather
                    // than as 1 or 0.
                    final String _tmpProfileonboardingDone = _tmpProfile161.getOnboardingDone();
                    if (_tmpProfileonboardingDone == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpProfileonboardingDone);
                    }
                    final String _tmpProfilegroups = JsonHelper.toJson(_tmpProfile161.getGroups());
                    if (_tmpProfilegroups == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _tmpProfilegroups);
                    }
                    final String _tmpProfiletimeZone = _tmpProfile161.getTimeZone();
                    if (_tmpProfiletimeZone == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _tmpProfiletimeZone);
                    }
                    final String _tmpProfileindustry = _tmpProfile161.getIndustry();
                    if (_tmpProfileindustry == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _tmpProfileindustry);
                    }
                    final String _tmpProfilelanguage = _tmpProfile161.getLanguage();
                    if (_tmpProfilelanguage == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, _tmpProfilelanguage);
                    }
                    // Look contributes only lookingFor, at column 50. A Look whose lookingFor is
                    // null and an absent Look are both stored as NULL, and readRow rebuilds
                    // neither, so both cases read back as a null Look.
                    final Look _tmpLook211 = _tmpProfile161.getLook();
                    if (_tmpLook211 != null) {
                        final String _tmpProfilelooklookingFor = _tmpLook211.getLookingFor();
                        if (_tmpProfilelooklookingFor == null) {
                            statement.bindNull(50);
                        } else {
                            statement.bindString(50, _tmpProfilelooklookingFor);
                        }
                    } else {
                        statement.bindNull(50);
                    }
                    // Offer follows the same rule at column 51: only a non-null offering brings an
                    // Offer object back on read.
                    final Offer _tmpOffer222 = _tmpProfile161.getOffer();
                    if (_tmpOffer222 != null) {
                        final String _tmpProfileofferoffering = _tmpOffer222.getOffering();
                        if (_tmpProfileofferoffering == null) {
                            statement.bindNull(51);
                        } else {
                            statement.bindString(51, _tmpProfileofferoffering);
                        }
                    } else {
                        statement.bindNull(51);
                    }
                    // After the two single-column objects, binding returns to 43 and then runs
                    // through the remaining Profile getters in column order, 43 to 49.
                    final String _tmpProfileproductTour = _tmpProfile161.getProductTour();
                    if (_tmpProfileproductTour == null) {
                        statement.bindNull(43);
                    } else {
                        statement.bindString(43, _tmpProfileproductTour);
                    }
                    final Integer _tmpProfileaccessType = _tmpProfile161.getAccessType();
                    if (_tmpProfileaccessType == null) {
                        statement.bindNull(44);
                    } else {
                        statement.bindLong(44, _tmpProfileaccessType);
                    }
                    final Integer _tmpProfiletimeFormat = _tmpProfile161.getTimeFormat();
                    if (_tmpProfiletimeFormat == null) {
                        statement.bindNull(45);
                    } else {
                        statement.bindLong(45, _tmpProfiletimeFormat);
                    }
                    final String _tmpProfileid = _tmpProfile161.getId();
                    if (_tmpProfileid == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, _tmpProfileid);
                    }
                    final Integer _tmpProfileappLanguage = _tmpProfile161.getAppLanguage();
                    if (_tmpProfileappLanguage == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindLong(47, _tmpProfileappLanguage);
                    }
                    final Integer _tmpProfilespeaker_id = _tmpProfile161.getSpeaker_id();
                    if (_tmpProfilespeaker_id == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindLong(48, _tmpProfilespeaker_id);
                    }
                    final String _tmpProfileqrCodeHash = _tmpProfile161.getQrCodeHash();
                    if (_tmpProfileqrCodeHash == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, _tmpProfileqrCodeHash);
                    }
                } else {
                    // With no Profile, all 17 profile columns from 35 to 51 are bound NULL, with
                    // 50 and 51 in the same slots as in the non-null branch.
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(50);
                    statement.bindNull(51);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                }
                // hasCommunity is held as a String and stored as text in column 4.
                final String _tmpHasCommunity = value.getHasCommunity();
                if (_tmpHasCommunity == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmpHasCommunity);
                }
                // PartnerDetails takes columns 52 to 58. Its three is-getters return Integer, not
                // Boolean, so they are stored as plain numbers via bindLong and read back with
                // getInt unchanged, not through the 1-or-0 mapping used for Boolean fields.
                final PartnerDetails _tmpPartnerDetails300 = value.getPartnerDetails();
                if (_tmpPartnerDetails300 != null) {
                    final String _tmpPartnerDetailseName = _tmpPartnerDetails300.getEName();
                    if (_tmpPartnerDetailseName == null) {
                        statement.bindNull(52);
                    } else {
                        statement.bindString(52, _tmpPartnerDetailseName);
                    }
                    final String _tmpPartnerDetailsstaticType = _tmpPartnerDetails300.getStaticType();
                    if (_tmpPartnerDetailsstaticType == null) {
                        statement.bindNull(53);
                    } else {
                        statement.bindString(53, _tmpPartnerDetailsstaticType);
                    }
                    final String _tmpPartnerDetailseProfileImg = _tmpPartnerDetails300.getEProfileImg();
                    if (_tmpPartnerDetailseProfileImg == null) {
                        statement.bindNull(54);
                    } else {
                        statement.bindString(54, _tmpPartnerDetailseProfileImg);
                    }
                    final Integer _tmpPartnerDetailseId = _tmpPartnerDetails300.getEId();
                    if (_tmpPartnerDetailseId == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindLong(55, _tmpPartnerDetailseId);
                    }
                    final Integer _tmpPartnerDetailsisManageProfile = _tmpPartnerDetails300.isManageProfile();
                    if (_tmpPartnerDetailsisManageProfile == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindLong(56, _tmpPartnerDetailsisManageProfile);
                    }
                    final Integer _tmpPartnerDetailsisPremium = _tmpPartnerDetails300.isPremium();
                    if (_tmpPartnerDetailsisPremium == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindLong(57, _tmpPartnerDetailsisPremium);
                    }
                    final Integer _tmpPartnerDetailsisShowAnalytics = _tmpPartnerDetails300.isShowAnalytics();
                    if (_tmpPartnerDetailsisShowAnalytics == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindLong(58, _tmpPartnerDetailsisShowAnalytics);
                    }
                } else {
                    // A null PartnerDetails leaves all seven of its columns NULL, so readRow
                    // returns null for it.
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                    statement.bindNull(55);
                    statement.bindNull(56);
                    statement.bindNull(57);
                    statement.bindNull(58);
                }
                // Boolean fields are stored as 1 for true and 0 for false, and a null Boolean
                // stays NULL, so all three states survive a round trip: true becomes 1 and reads
                // back as TRUE because readRow tests getInt != 0.
                final Boolean _tmpScheduleReminder = value.getScheduleReminder();
                if (_tmpScheduleReminder == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmpScheduleReminder ? 1 : 0);
                }
                // profileScore is the only top-level Integer besides id; a null score stays NULL
                // rather than becoming 0.
                final Integer _tmpProfileScore = value.getProfileScore();
                if (_tmpProfileScore == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmpProfileScore);
                }
                // messaging is a map of Meeting lists and is stored as its JSON string in column
                // 7; readRow decodes it with the same HashMap<String, List<Meeting>> type it uses
                // for the meeting column.
                final String _tmpMessaging = JsonHelper.toJson(value.getMessaging());
                if (_tmpMessaging == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmpMessaging);
                }
                final String _tmpProductTour = value.getProductTour();
                if (_tmpProductTour == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmpProductTour);
                }
                // Despite the is-prefix, isScheduleRegister returns a String and is bound as text
                // into column 9.
                final String _tmpIsScheduleRegister = value.isScheduleRegister();
                if (_tmpIsScheduleRegister == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpIsScheduleRegister);
                }
                // CommunityFunctionality's eight string fields fill columns 59 to 66, the last
                // columns of the table.
                final CommunityFunctionality _tmpCommunityFunctionality383 = value.getCommunityFunctionality();
                if (_tmpCommunityFunctionality383 != null) {
                    final String _tmpCommunityFunctionalityvote = _tmpCommunityFunctionality383.getVote();
                    if (_tmpCommunityFunctionalityvote == null) {
                        statement.bindNull(59);
                    } else {
                        statement.bindString(59, _tmpCommunityFunctionalityvote);
                    }
                    final String _tmpCommunityFunctionalitypost = _tmpCommunityFunctionality383.getPost();
                    if (_tmpCommunityFunctionalitypost == null) {
                        statement.bindNull(60);
                    } else {
                        statement.bindString(60, _tmpCommunityFunctionalitypost);
                    }
                    final String _tmpCommunityFunctionalityvideo = _tmpCommunityFunctionality383.getVideo();
                    if (_tmpCommunityFunctionalityvideo == null) {
                        statement.bindNull(61);
                    } else {
                        statement.bindString(61, _tmpCommunityFunctionalityvideo);
                    }
                    final String _tmpCommunityFunctionalityintro = _tmpCommunityFunctionality383.getIntro();
                    if (_tmpCommunityFunctionalityintro == null) {
                        statement.bindNull(62);
                    } else {
                        statement.bindString(62, _tmpCommunityFunctionalityintro);
                    }
                    final String _tmpCommunityFunctionalityagenda = _tmpCommunityFunctionality383.getAgenda();
                    if (_tmpCommunityFunctionalityagenda == null) {
                        statement.bindNull(63);
                    } else {
                        statement.bindString(63, _tmpCommunityFunctionalityagenda);
                    }
                    final String _tmpCommunityFunctionalitypoll = _tmpCommunityFunctionality383.getPoll();
                    if (_tmpCommunityFunctionalitypoll == null) {
                        statement.bindNull(64);
                    } else {
                        statement.bindString(64, _tmpCommunityFunctionalitypoll);
                    }
                    final String _tmpCommunityFunctionalityphoto = _tmpCommunityFunctionality383.getPhoto();
                    if (_tmpCommunityFunctionalityphoto == null) {
                        statement.bindNull(65);
                    } else {
                        statement.bindString(65, _tmpCommunityFunctionalityphoto);
                    }
                    final String _tmpCommunityFunctionalitycomment = _tmpCommunityFunctionality383.getComment();
                    if (_tmpCommunityFunctionalitycomment == null) {
                        statement.bindNull(66);
                    } else {
                        statement.bindString(66, _tmpCommunityFunctionalitycomment);
                    }
                } else {
                    // With no CommunityFunctionality, columns 59 to 66 are bound NULL, and
                    // readRow, finding all eight NULL, returns null for it.
                    statement.bindNull(59);
                    statement.bindNull(60);
                    statement.bindNull(61);
                    statement.bindNull(62);
                    statement.bindNull(63);
                    statement.bindNull(64);
                    statement.bindNull(65);
                    statement.bindNull(66);
                }
                // viewProfile is a map of ViewProfileItem lists stored as JSON in column 10.
                final String _tmpViewProfile = JsonHelper.toJson(value.getViewProfile());
                if (_tmpViewProfile == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpViewProfile);
                }
                // userRole is plain text in column 11, between the two JSON map columns 10 and 12.
                final String _tmpUserRole = value.getUserRole();
                if (_tmpUserRole == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpUserRole);
                }
                // meeting uses the same map-of-Meeting-lists shape as messaging, stored as JSON in
                // column 12.
                final String _tmpMeeting = JsonHelper.toJson(value.getMeeting());
                if (_tmpMeeting == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpMeeting);
                }
                final Boolean _tmpShowOnboarding = value.getShowOnboarding();
                if (_tmpShowOnboarding == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmpShowOnboarding ? 1 : 0);
                }
                final Boolean _tmpMeetingReminder = value.getMeetingReminder();
                if (_tmpMeetingReminder == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmpMeetingReminder ? 1 : 0);
                }
                // isGeneralSurveyVisible, column 15, is the last top-level field; once it is
                // bound, all 66 placeholders hold a value.
                final Boolean _tmpIsGeneralSurveyVisible = value.isGeneralSurveyVisible();
                if (_tmpIsGeneralSurveyVisible == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmpIsGeneralSurveyVisible ? 1 : 0);
                }
            }
        };
    }

    /**
     * Returns the number of rows in Navigate, computed only when the Single is subscribed.
     */
    @Override
    public Single<Integer> getNavigateCount() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `Navigate`", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // COUNT(*) yields one row even for an empty table, where its value is 0; the
                    // moveToFirst and isNull checks fall back to 0 as well, so the Single never
                    // receives a null, which it would emit as an error.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    @Override
    public Maybe<NavigateCallResponse> getNavigateResponse() {
        return Maybe.fromCallable(new Callable<NavigateCallResponse>() {
            @Override
            public NavigateCallResponse call() {
                // ORDER BY rowid DESC LIMIT 1 picks only the row with the largest rowid, so even
                // with several stored rows a single response is returned.
                final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `Navigate` ORDER BY rowid DESC LIMIT 1", 0);
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // When the table is empty, moveToFirst is false and null is returned, which
                    // Maybe.fromCallable turns into an empty completion rather than an error.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    // The cursor is closed and the pooled query released even if readRow throws,
                    // for example on a missing column.
                    cursor.close();
                    query.release();
                }
            }
        });
    }

    /**
     * Writes one response through the insertion adapter and emits the new row's rowid; like the
     * other Rx methods, nothing is written until the Maybe is subscribed.
     */
    @Override
    public Maybe<Long> saveNavigateResponse(final NavigateCallResponse value) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // The transaction makes the 66-column insert all-or-nothing: if a getter, a JSON
                // conversion or the insert itself throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the write back.
                database.beginTransaction();
                try {
                    final long rowId = insertionAdapter.insertAndReturnId(value);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Rebuilds a NavigateCallResponse from the current row as the mirror of bind. Every column is
     * found by name through index(), so the SELECT * column order does not matter; each NULL
     * becomes null; JSON columns are decoded through JsonHelper.fromJson with a TypeToken of the
     * field's generic type; and each nested object is created only if at least one of its columns
     * is non-NULL.
     */
    private static NavigateCallResponse readRow(Cursor cursor) {
        // isNull is checked before every getInt and getString so that a NULL column yields null
        // rather than whatever the cursor returns for NULL.
        final Integer _tmp1 = cursor.isNull(index(cursor, "id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "id")));
        // The TypeToken carries the full generic type HashMap<String, Integer>, and the cast
        // assumes fromJson returns an object of that type. A NULL column passes null into
        // fromJson.
        final HashMap<String, Integer> _tmp2 = (HashMap<String, Integer>) JsonHelper.fromJson(cursor.isNull(index(cursor, "navigate")) ? null : cursor.getString(index(cursor, "navigate")), new TypeToken<HashMap<String, Integer>>() {}.getType());
        final UserData _tmp25;
        // UserData is rebuilt only when at least one of its 19 columns, pictures included, is
        // non-NULL. For example, a saved UserData with only city set leaves just userDatacity
        // non-NULL, so this test passes and a UserData with that city and every other field null
        // is built. A saved UserData whose fields were all null comes back as null, not as an
        // empty object.
        if (!(cursor.isNull(index(cursor, "userDatacountry")) && cursor.isNull(index(cursor, "userDatafacebookUrl")) && cursor.isNull(index(cursor, "userDatalastName")) && cursor.isNull(index(cursor, "userDatainstagramLink")) && cursor.isNull(index(cursor, "userDatagender")) && cursor.isNull(index(cursor, "userDatacity")) && cursor.isNull(index(cursor, "userDataprofilePicturesthumb")) && cursor.isNull(index(cursor, "userDataprofilePicturesorignal")) && cursor.isNull(index(cursor, "userDatalinkdinUrl")) && cursor.isNull(index(cursor, "userDataabout")) && cursor.isNull(index(cursor, "userDataorganisationName")) && cursor.isNull(index(cursor, "userDatawhatsappNumber")) && cursor.isNull(index(cursor, "userDatadominantColor")) && cursor.isNull(index(cursor, "userDatafirstName")) && cursor.isNull(index(cursor, "userDatauserId")) && cursor.isNull(index(cursor, "userDataid")) && cursor.isNull(index(cursor, "userDatadesignation")) && cursor.isNull(index(cursor, "userDatastate")) && cursor.isNull(index(cursor, "userDatatwitterUrl")))) {
            final String _tmp3 = cursor.isNull(index(cursor, "userDatacountry")) ? null : cursor.getString(index(cursor, "userDatacountry"));
            final String _tmp4 = cursor.isNull(index(cursor, "userDatafacebookUrl")) ? null : cursor.getString(index(cursor, "userDatafacebookUrl"));
            final String _tmp5 = cursor.isNull(index(cursor, "userDatalastName")) ? null : cursor.getString(index(cursor, "userDatalastName"));
            final String _tmp6 = cursor.isNull(index(cursor, "userDatainstagramLink")) ? null : cursor.getString(index(cursor, "userDatainstagramLink"));
            final String _tmp7 = cursor.isNull(index(cursor, "userDatagender")) ? null : cursor.getString(index(cursor, "userDatagender"));
            final String _tmp8 = cursor.isNull(index(cursor, "userDatacity")) ? null : cursor.getString(index(cursor, "userDatacity"));
            final NavigateProfilePictures _tmp12;
            // The same rule applies one level down: pictures exist only if thumb or orignal is
            // non-NULL.
            if (!(cursor.isNull(index(cursor, "userDataprofilePicturesthumb")) && cursor.isNull(index(cursor, "userDataprofilePicturesorignal")))) {
                final String _tmp9 = cursor.isNull(index(cursor, "userDataprofilePicturesthumb")) ? null : cursor.getString(index(cursor, "userDataprofilePicturesthumb"));
                final String _tmp10 = cursor.isNull(index(cursor, "userDataprofilePicturesorignal")) ? null : cursor.getString(index(cursor, "userDataprofilePicturesorignal"));
                final NavigateProfilePictures _tmp11 = new NavigateProfilePictures(_tmp9, _tmp10);
                _tmp12 = _tmp11;
            } else {
                _tmp12 = null;
            }
            final String _tmp13 = cursor.isNull(index(cursor, "userDatalinkdinUrl")) ? null : cursor.getString(index(cursor, "userDatalinkdinUrl"));
            final String _tmp14 = cursor.isNull(index(cursor, "userDataabout")) ? null : cursor.getString(index(cursor, "userDataabout"));
            final String _tmp15 = cursor.isNull(index(cursor, "userDataorganisationName")) ? null : cursor.getString(index(cursor, "userDataorganisationName"));
            final String _tmp16 = cursor.isNull(index(cursor, "userDatawhatsappNumber")) ? null : cursor.getString(index(cursor, "userDatawhatsappNumber"));
            final String _tmp17 = cursor.isNull(index(cursor, "userDatadominantColor")) ? null : cursor.getString(index(cursor, "userDatadominantColor"));
            final String _tmp18 = cursor.isNull(index(cursor, "userDatafirstName")) ? null : cursor.getString(index(cursor, "userDatafirstName"));
            final String _tmp19 = cursor.isNull(index(cursor, "userDatauserId")) ? null : cursor.getString(index(cursor, "userDatauserId"));
            final String _tmp20 = cursor.isNull(index(cursor, "userDataid")) ? null : cursor.getString(index(cursor, "userDataid"));
            final String _tmp21 = cursor.isNull(index(cursor, "userDatadesignation")) ? null : cursor.getString(index(cursor, "userDatadesignation"));
            final String _tmp22 = cursor.isNull(index(cursor, "userDatastate")) ? null : cursor.getString(index(cursor, "userDatastate"));
            final String _tmp23 = cursor.isNull(index(cursor, "userDatatwitterUrl")) ? null : cursor.getString(index(cursor, "userDatatwitterUrl"));
            // The arguments follow the UserData constructor order, which puts pictures seventh,
            // between city and linkdinUrl, the same place bind reads them from the getters.
            final UserData _tmp24 = new UserData(_tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17, _tmp18, _tmp19, _tmp20, _tmp21, _tmp22, _tmp23);
            _tmp25 = _tmp24;
        } else {
            _tmp25 = null;
        }
        // staticType is read by name, so its position right after userData only mirrors the
        // constructor order.
        final String _tmp26 = cursor.isNull(index(cursor, "staticType")) ? null : cursor.getString(index(cursor, "staticType"));
        final Profile _tmp49;
        // Profile needs one of its 17 columns, 35 to 51, to be non-NULL. A Profile saved with only
        // a Look set would still come back, built around that Look with every other field null.
        if (!(cursor.isNull(index(cursor, "profileintrests")) && cursor.isNull(index(cursor, "profileexhibitorId")) && cursor.isNull(index(cursor, "profilehost_id")) && cursor.isNull(index(cursor, "profileonboardingDone")) && cursor.isNull(index(cursor, "profilegroups")) && cursor.isNull(index(cursor, "profiletimeZone")) && cursor.isNull(index(cursor, "profileindustry")) && cursor.isNull(index(cursor, "profilelanguage")) && cursor.isNull(index(cursor, "profilelooklookingFor")) && cursor.isNull(index(cursor, "profileofferoffering")) && cursor.isNull(index(cursor, "profileproductTour")) && cursor.isNull(index(cursor, "profileaccessType")) && cursor.isNull(index(cursor, "profiletimeFormat")) && cursor.isNull(index(cursor, "profileid")) && cursor.isNull(index(cursor, "profileappLanguage")) && cursor.isNull(index(cursor, "profilespeaker_id")) && cursor.isNull(index(cursor, "profileqrCodeHash")))) {
            // intrests and groups were stored as JSON and are decoded here as List<String>.
            final List<String> _tmp27 = (List<String>) JsonHelper.fromJson(cursor.isNull(index(cursor, "profileintrests")) ? null : cursor.getString(index(cursor, "profileintrests")), new TypeToken<List<String>>() {}.getType());
            final Integer _tmp28 = cursor.isNull(index(cursor, "profileexhibitorId")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profileexhibitorId")));
            final Integer _tmp29 = cursor.isNull(index(cursor, "profilehost_id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profilehost_id")));
            final String _tmp30 = cursor.isNull(index(cursor, "profileonboardingDone")) ? null : cursor.getString(index(cursor, "profileonboardingDone"));
            final List<String> _tmp31 = (List<String>) JsonHelper.fromJson(cursor.isNull(index(cursor, "profilegroups")) ? null : cursor.getString(index(cursor, "profilegroups")), new TypeToken<List<String>>() {}.getType());
            final String _tmp32 = cursor.isNull(index(cursor, "profiletimeZone")) ? null : cursor.getString(index(cursor, "profiletimeZone"));
            final String _tmp33 = cursor.isNull(index(cursor, "profileindustry")) ? null : cursor.getString(index(cursor, "profileindustry"));
            final String _tmp34 = cursor.isNull(index(cursor, "profilelanguage")) ? null : cursor.getString(index(cursor, "profilelanguage"));
            final Look _tmp37;
            // Look is built only when profilelooklookingFor is non-NULL; otherwise the Profile
            // gets a null Look.
            if (!(cursor.isNull(index(cursor, "profilelooklookingFor")))) {
                final String _tmp35 = cursor.isNull(index(cursor, "profilelooklookingFor")) ? null : cursor.getString(index(cursor, "profilelooklookingFor"));
                final Look _tmp36 = new Look(_tmp35);
                _tmp37 = _tmp36;
            } else {
                _tmp37 = null;
            }
            final Offer _tmp40;
            // Offer is likewise built only from a non-NULL profileofferoffering.
            if (!(cursor.isNull(index(cursor, "profileofferoffering")))) {
                final String _tmp38 = cursor.isNull(index(cursor, "profileofferoffering")) ? null : cursor.getString(index(cursor, "profileofferoffering"));
                final Offer _tmp39 = new Offer(_tmp38);
                _tmp40 = _tmp39;
            } else {
                _tmp40 = null;
            }
            final String _tmp41 = cursor.isNull(index(cursor, "profileproductTour")) ? null : cursor.getString(index(cursor, "profileproductTour"));
            final Integer _tmp42 = cursor.isNull(index(cursor, "profileaccessType")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profileaccessType")));
            final Integer _tmp43 = cursor.isNull(index(cursor, "profiletimeFormat")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profiletimeFormat")));
            final String _tmp44 = cursor.isNull(index(cursor, "profileid")) ? null : cursor.getString(index(cursor, "profileid"));
            final Integer _tmp45 = cursor.isNull(index(cursor, "profileappLanguage")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profileappLanguage")));
            final Integer _tmp46 = cursor.isNull(index(cursor, "profilespeaker_id")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profilespeaker_id")));
            final String _tmp47 = cursor.isNull(index(cursor, "profileqrCodeHash")) ? null : cursor.getString(index(cursor, "profileqrCodeHash"));
            // The 17 arguments follow the Profile constructor: look and offer sit ninth and tenth,
            // after language, matching their place among the getters in bind rather than their
            // columns 50 and 51.
            final Profile _tmp48 = new Profile(_tmp27, _tmp28, _tmp29, _tmp30, _tmp31, _tmp32, _tmp33, _tmp34, _tmp37, _tmp40, _tmp41, _tmp42, _tmp43, _tmp44, _tmp45, _tmp46, _tmp47);
            _tmp49 = _tmp48;
        } else {
            _tmp49 = null;
        }
        final String _tmp50 = cursor.isNull(index(cursor, "hasCommunity")) ? null : cursor.getString(index(cursor, "hasCommunity"));
        final PartnerDetails _tmp59;
        // PartnerDetails is rebuilt when any of its seven columns, 52 to 58, is non-NULL.
        if (!(cursor.isNull(index(cursor, "partnerDetailseName")) && cursor.isNull(index(cursor, "partnerDetailsstaticType")) && cursor.isNull(index(cursor, "partnerDetailseProfileImg")) && cursor.isNull(index(cursor, "partnerDetailseId")) && cursor.isNull(index(cursor, "partnerDetailsisManageProfile")) && cursor.isNull(index(cursor, "partnerDetailsisPremium")) && cursor.isNull(index(cursor, "partnerDetailsisShowAnalytics")))) {
            final String _tmp51 = cursor.isNull(index(cursor, "partnerDetailseName")) ? null : cursor.getString(index(cursor, "partnerDetailseName"));
            final String _tmp52 = cursor.isNull(index(cursor, "partnerDetailsstaticType")) ? null : cursor.getString(index(cursor, "partnerDetailsstaticType"));
            final String _tmp53 = cursor.isNull(index(cursor, "partnerDetailseProfileImg")) ? null : cursor.getString(index(cursor, "partnerDetailseProfileImg"));
            final Integer _tmp54 = cursor.isNull(index(cursor, "partnerDetailseId")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "partnerDetailseId")));
            final Integer _tmp55 = cursor.isNull(index(cursor, "partnerDetailsisManageProfile")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "partnerDetailsisManageProfile")));
            final Integer _tmp56 = cursor.isNull(index(cursor, "partnerDetailsisPremium")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "partnerDetailsisPremium")));
            final Integer _tmp57 = cursor.isNull(index(cursor, "partnerDetailsisShowAnalytics")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "partnerDetailsisShowAnalytics")));
            final PartnerDetails _tmp58 = new PartnerDetails(_tmp51, _tmp52, _tmp53, _tmp54, _tmp55, _tmp56, _tmp57);
            _tmp59 = _tmp58;
        } else {
            _tmp59 = null;
        }
        // scheduleReminder was stored as 1 or 0: any non-zero integer reads as TRUE, 0 as FALSE
        // and NULL as null.
        final Boolean _tmp60 = cursor.isNull(index(cursor, "scheduleReminder")) ? null : Boolean.valueOf(cursor.getInt(index(cursor, "scheduleReminder")) != 0);
        final Integer _tmp61 = cursor.isNull(index(cursor, "profileScore")) ? null : Integer.valueOf(cursor.getInt(index(cursor, "profileScore")));
        // messaging and meeting, further down, decode into the same HashMap<String, List<Meeting>>
        // type, so their JSON has to share one shape.
        final HashMap<String, List<Meeting>> _tmp62 = (HashMap<String, List<Meeting>>) JsonHelper.fromJson(cursor.isNull(index(cursor, "messaging")) ? null : cursor.getString(index(cursor, "messaging")), new TypeToken<HashMap<String, List<Meeting>>>() {}.getType());
        final String _tmp63 = cursor.isNull(index(cursor, "productTour")) ? null : cursor.getString(index(cursor, "productTour"));
        final String _tmp64 = cursor.isNull(index(cursor, "isScheduleRegister")) ? null : cursor.getString(index(cursor, "isScheduleRegister"));
        final CommunityFunctionality _tmp74;
        // CommunityFunctionality needs one of its eight columns, 59 to 66, to be non-NULL.
        if (!(cursor.isNull(index(cursor, "communityFunctionalityvote")) && cursor.isNull(index(cursor, "communityFunctionalitypost")) && cursor.isNull(index(cursor, "communityFunctionalityvideo")) && cursor.isNull(index(cursor, "communityFunctionalityintro")) && cursor.isNull(index(cursor, "communityFunctionalityagenda")) && cursor.isNull(index(cursor, "communityFunctionalitypoll")) && cursor.isNull(index(cursor, "communityFunctionalityphoto")) && cursor.isNull(index(cursor, "communityFunctionalitycomment")))) {
            final String _tmp65 = cursor.isNull(index(cursor, "communityFunctionalityvote")) ? null : cursor.getString(index(cursor, "communityFunctionalityvote"));
            final String _tmp66 = cursor.isNull(index(cursor, "communityFunctionalitypost")) ? null : cursor.getString(index(cursor, "communityFunctionalitypost"));
            final String _tmp67 = cursor.isNull(index(cursor, "communityFunctionalityvideo")) ? null : cursor.getString(index(cursor, "communityFunctionalityvideo"));
            final String _tmp68 = cursor.isNull(index(cursor, "communityFunctionalityintro")) ? null : cursor.getString(index(cursor, "communityFunctionalityintro"));
            final String _tmp69 = cursor.isNull(index(cursor, "communityFunctionalityagenda")) ? null : cursor.getString(index(cursor, "communityFunctionalityagenda"));
            final String _tmp70 = cursor.isNull(index(cursor, "communityFunctionalitypoll")) ? null : cursor.getString(index(cursor, "communityFunctionalitypoll"));
            final String _tmp71 = cursor.isNull(index(cursor, "communityFunctionalityphoto")) ? null : cursor.getString(index(cursor, "communityFunctionalityphoto"));
            final String _tmp72 = cursor.isNull(index(cursor, "communityFunctionalitycomment")) ? null : cursor.getString(index(cursor, "communityFunctionalitycomment"));
            final CommunityFunctionality _tmp73 = new CommunityFunctionality(_tmp65, _tmp66, _tmp67, _tmp68, _tmp69, _tmp70, _tmp71, _tmp72);
            _tmp74 = _tmp73;
        } else {
            _tmp74 = null;
        }
        // viewProfile decodes its JSON into HashMap<String, List<ViewProfileItem>>.
        final HashMap<String, List<ViewProfileItem>> _tmp75 = (HashMap<String, List<ViewProfileItem>>) JsonHelper.fromJson(cursor.isNull(index(cursor, "viewProfile")) ? null : cursor.getString(index(cursor, "viewProfile")), new TypeToken<HashMap<String, List<ViewProfileItem>>>() {}.getType());
        final String _tmp76 = cursor.isNull(index(cursor, "userRole")) ? null : cursor.getString(index(cursor, "userRole"));
        final HashMap<String, List<Meeting>> _tmp77 = (HashMap<String, List<Meeting>>) JsonHelper.fromJson(cursor.isNull(index(cursor, "meeting")) ? null : cursor.getString(index(cursor, "meeting")), new TypeToken<HashMap<String, List<Meeting>>>() {}.getType());
        // The three trailing Booleans use the same getInt != 0 test as scheduleReminder.
        final Boolean _tmp78 = cursor.isNull(index(cursor, "showOnboarding")) ? null : Boolean.valueOf(cursor.getInt(index(cursor, "showOnboarding")) != 0);
        final Boolean _tmp79 = cursor.isNull(index(cursor, "meetingReminder")) ? null : Boolean.valueOf(cursor.getInt(index(cursor, "meetingReminder")) != 0);
        final Boolean _tmp80 = cursor.isNull(index(cursor, "isGeneralSurveyVisible")) ? null : Boolean.valueOf(cursor.getInt(index(cursor, "isGeneralSurveyVisible")) != 0);
        // The 19 constructor arguments keep the model's field order, starting id, navigate,
        // userData, staticType, profile, hasCommunity, partnerDetails, which differs from the
        // column order; a new field has to be placed here by that constructor order, not by its
        // column.
        final NavigateCallResponse _tmp81 = new NavigateCallResponse(_tmp1, _tmp2, _tmp25, _tmp26, _tmp49, _tmp50, _tmp59, _tmp60, _tmp61, _tmp62, _tmp63, _tmp64, _tmp74, _tmp75, _tmp76, _tmp77, _tmp78, _tmp79, _tmp80);
        return _tmp81;
    }

    /**
     * Unlike the other methods, this runs at once on the calling thread and returns the removed
     * row count directly.
     */
    @Override
    public int clearNavigateCall() {
        // The DELETE is compiled anew on every call and closed in the finally block, rather than
        // taken from a shared statement.
        final SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `Navigate`");
        database.beginTransaction();
        try {
            // Returns how many rows were removed, 0 when the table was already empty; a failure
            // before setTransactionSuccessful makes endTransaction roll the delete back.
            final int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            // The statement is closed after the transaction ends. close is declared to throw
            // IOException, and any such error is dropped so that it cannot replace the row count
            // or an exception already thrown from the try block.
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is missing, so a table
     * that lacks any column readRow names fails at once instead of reading the wrong index. The
     * lookup is repeated at every use, several times per column in one readRow call.
     */
    private static int index(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
