package wrapper;

/** Stand-in for the Play services object wrapper passed across the ad overlay's binder. */
public interface WrappedObject {
}
