/*
 * Checks that library value types survive a Parcel write and read with equal values and hash
 * codes. It also checks that GameRange rejects bad arguments and that GamesOptions equality
 * depends on each of its twelve constructor fields. Finally, it checks that SetPresenceTask hands
 * its id and time to the client's remote service.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CheckedSavedState;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import games.GamePoint;
import games.GameRange;
import games.GamesOptions;
import games.PlayerIdentity;
import games.SetPresenceTask;
import java.util.ArrayList;
import service.GamesService;
import service.GamesServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryParcelTest {
    private static final GamePoint A = new GamePoint(1.5, 2), B = new GamePoint(-3, 4);

    /**
     * The rewind to 0 is needed because the creator reads from the current position, which writing
     * left at the end. The parcel is recycled once the copy is built.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void gameRangeRefusesStartIdMinusOneAndNullPoints() {
        // A start id of -1 is refused, but the second argument may be -1, as the round-trip test
        // shows.
        assertThrows(IllegalArgumentException.class, () -> new GameRange(-1, 2, A, B));
        assertThrows(NullPointerException.class, () -> new GameRange(1, 2, null, B));
        assertThrows(NullPointerException.class, () -> new GameRange(1, 2, A, null));
    }

    @Test
    public void gameRangeSurvivesParcel() {
        GameRange range = new GameRange(7, -1, A, B);
        GameRange copy = roundTrip(range, GameRange.CREATOR);
        assertEquals(range, copy);
        assertEquals(range.hashCode(), copy.hashCode());
    }

    @Test
    public void playerIdentitySurvivesParcel() {
        // A null third value must also survive the round trip.
        PlayerIdentity identity = new PlayerIdentity(3, "Ann", null);
        PlayerIdentity copy = roundTrip(identity, PlayerIdentity.CREATOR);
        assertEquals(identity, copy);
        assertEquals(identity.hashCode(), copy.hashCode());
    }

    @Test
    public void checkedSavedStateKeepsChecked() {
        // The parcel is written by hand as a null Parcelable followed by int 1, the layout the
        // creator reads. The 1 comes back as checked = true and survives a second round trip.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        parcel.writeInt(1);
        parcel.setDataPosition(0);
        CheckedSavedState state = CheckedSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(roundTrip(state, CheckedSavedState.CREATOR).checked);
    }

    /** Options with field number changed (0 to 11, in constructor order) set apart; -1 for none. */
    private static GamesOptions options(int changed) {
        // Each call makes a new scopes list, so two equal options holding different list objects
        // must compare the lists' contents.
        ArrayList<Object> scopes = new ArrayList<>();
        if (changed == 6) scopes.add("games");
        // For example, options(2) sets the third value to 1 and leaves every other field at its
        // default.
        return new GamesOptions(changed == 0, changed == 1, changed == 2 ? 1 : 0, changed == 3,
                changed == 4 ? 1 : 0, changed == 5 ? "a" : null, scopes, changed == 7, changed == 8,
                changed == 9 ? new GoogleSignInAccount("x") : null, changed == 10 ? "r" : null,
                changed == 11 ? 1 : 0);
    }

    @Test
    public void gamesOptionsEqualByAllTwelveFields() {
        assertEquals(options(-1), options(-1));
        assertEquals(options(-1).hashCode(), options(-1).hashCode());
        // Changing any one of the twelve fields must break equality, so equals must take every
        // field into account.
        for (int field = 0; field < 12; field++) {
            assertNotEquals("field " + field, options(-1), options(field));
        }
    }

    @Test
    public void setPresenceSendsIdAndTimeOneWay() throws Exception {
        GamesServiceClient client =
                new GamesServiceClient(RuntimeEnvironment.getApplication(), null, null, null, null, null);
        // The client is built with nulls apart from the context. Executing the task must still
        // reach client.service.remote, which is read back as a GamesService to check the id and
        // time it recorded.
        new SetPresenceTask("room", 42L).execute(client, null);
        GamesService service = (GamesService) client.service.remote;
        assertEquals("room", service.presenceId);
        assertEquals(42L, service.presenceTime);
    }
}
