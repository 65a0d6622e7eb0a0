package shape;

/** Stand-in for Material's shape appearance model: the four corner sizes. */
public class ShapeModel {
    public final RelativeCorner topLeftCorner;
    public final RelativeCorner topRightCorner;
    public final RelativeCorner bottomRightCorner;
    public final RelativeCorner bottomLeftCorner;

    public ShapeModel() {
        this(new Builder(null));
    }

    ShapeModel(Builder builder) {
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
    }

    public static class Builder {
        public RelativeCorner topLeftCorner = new RelativeCorner(0f);
        public RelativeCorner topRightCorner = topLeftCorner;
        public RelativeCorner bottomRightCorner = topLeftCorner;
        public RelativeCorner bottomLeftCorner = topLeftCorner;

        public Builder(ShapeModel model) {
            if (model != null) {
                topLeftCorner = model.topLeftCorner;
                topRightCorner = model.topRightCorner;
                bottomRightCorner = model.bottomRightCorner;
                bottomLeftCorner = model.bottomLeftCorner;
            }
        }

        public ShapeModel build() {
            return new ShapeModel(this);
        }
    }
}
