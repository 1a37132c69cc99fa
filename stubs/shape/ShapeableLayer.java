package shape;

/** Stand-in for Material Components' shapeable interface. */
public interface ShapeableLayer {
    void setShapeAppearanceModel(ShapeModel model);
}
