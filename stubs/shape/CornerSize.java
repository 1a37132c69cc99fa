package shape;

/** Stand-in for Material Components' corner size. */
public interface CornerSize {
}
