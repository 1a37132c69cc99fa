package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.CheckedSavedState;
import games.GamePoint;
import games.GameRange;
import games.PlayerIdentity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryParcelTest {
    private static final GamePoint A = new GamePoint(1.5, 2), B = new GamePoint(-3, 4);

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
        PlayerIdentity identity = new PlayerIdentity(3, "Ann", null);
        PlayerIdentity copy = roundTrip(identity, PlayerIdentity.CREATOR);
        assertEquals(identity, copy);
        assertEquals(identity.hashCode(), copy.hashCode());
    }

    @Test
    public void checkedSavedStateKeepsChecked() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        parcel.writeInt(1);
        parcel.setDataPosition(0);
        CheckedSavedState state = CheckedSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(roundTrip(state, CheckedSavedState.CREATOR).checked);
    }
}
