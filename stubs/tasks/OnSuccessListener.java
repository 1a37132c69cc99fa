package tasks;

/** Stand-in for the Play services task success listener. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
