package shape;

/** Stand-in for Material Components' shape appearance model; the game only passes it along. */
public final class ShapeModel {
}
