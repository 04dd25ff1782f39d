package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VectorGroupNode extends VectorElement {
    public float[] matrix;
    public GraphicsPath clipPath;
    public Function1 invalidateListener;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float translationX;
    public float translationY;
    public final ArrayList children = new ArrayList();
    public boolean mergeable = true;
    public long color = ColorCompanion.UNSPECIFIED;
    public List clipPathData = EmptyPathData.EMPTY;
    public boolean clipPathDirty = true;
    public final Invalidator invalidateCallback = new Invalidator(this, 21);
    public String name = "";
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public boolean matrixDirty = true;

    @Override
    public final Function1 getInvalidator() {
        return this.invalidateListener;
    }

    @Override
    public final void setInvalidator(Invalidator invalidator) {
        this.invalidateListener = invalidator;
    }

    @Override
    public final void draw(ScaleHost scaleHost) {
        if (this.matrixDirty) {
            float[] fArr = this.matrix;
            if (fArr == null) {
                fArr = MatrixMath.identity();
                this.matrix = fArr;
            } else {
                MatrixMath.reset(fArr);
            }
            MatrixMath.translate(fArr, this.translationX + this.pivotX, this.translationY + this.pivotY);
            MatrixMath.rotate(fArr, this.rotation);
            MatrixMath.scale(fArr, this.scaleX, this.scaleY);
            MatrixMath.translate(fArr, -this.pivotX, -this.pivotY);
            this.matrixDirty = false;
        }
        if (this.clipPathDirty) {
            if (!this.clipPathData.isEmpty()) {
                GraphicsPath pathData = this.clipPath;
                if (pathData == null) {
                    pathData = PathFactories.createPath();
                    this.clipPath = pathData;
                }
                ClipPathBuilder.build(this.clipPathData, pathData);
            }
            this.clipPathDirty = false;
        }
        DrawingContext drawContext = scaleHost.getDrawContext();
        long saveTransform = drawContext.saveTransform();
        drawContext.getCanvas().save();
        try {
            DrawingContext drawContext2 = (DrawingContext) ((ViewHolderRef) drawContext.holder).value;
            float[] fArr2 = this.matrix;
            if (fArr2 != null) {
                drawContext2.getCanvas().transform(fArr2);
            }
            GraphicsPath path = this.clipPath;
            if (!this.clipPathData.isEmpty() && path != null) {
                drawContext2.getCanvas().clipPath(path);
            }
            ArrayList arrayList = this.children;
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                ((VectorElement) arrayList.get(index)).draw(scaleHost);
                index++;
            }
        } finally {
            GroupUpdater.restoreTransform(drawContext, saveTransform);
        }
    }

    public final void insertChild(int i, VectorElement vectorNode) {
        ArrayList arrayList = this.children;
        if (i < arrayList.size()) {
            arrayList.set(i, vectorNode);
        } else {
            arrayList.add(vectorNode);
        }
        mergeChildColor(vectorNode);
        vectorNode.setInvalidator(this.invalidateCallback);
        invalidate();
    }

    public final void mergeColor(long j) {
        if (!this.mergeable || j == 16) {
            return;
        }
        long current = this.color;
        if (current == 16) {
            this.color = j;
            return;
        }
        List emptyPathData = EmptyPathData.EMPTY;
        if (ColorCompanion.red(current) != ColorCompanion.red(j) || ColorCompanion.green(current) != ColorCompanion.green(j) || ColorCompanion.blue(current) != ColorCompanion.blue(j)) {
            this.mergeable = false;
            this.color = ColorCompanion.UNSPECIFIED;
        }
    }

    public final void mergeChildColor(VectorElement vectorNode) {
        if (vectorNode instanceof PathElement) {
            PathElement pathElement = (PathElement) vectorNode;
            PaintBrush fill = pathElement.fill;
            if (this.mergeable && fill != null) {
                if (fill instanceof SolidColorBrush) {
                    mergeColor(((SolidColorBrush) fill).color);
                } else {
                    this.mergeable = false;
                    this.color = ColorCompanion.UNSPECIFIED;
                }
            }
            PaintBrush stroke = pathElement.stroke;
            if (this.mergeable && stroke != null) {
                if (stroke instanceof SolidColorBrush) {
                    mergeColor(((SolidColorBrush) stroke).color);
                    return;
                }
                this.mergeable = false;
                this.color = ColorCompanion.UNSPECIFIED;
            }
        } else if (vectorNode instanceof VectorGroupNode) {
            VectorGroupNode vectorGroup = (VectorGroupNode) vectorNode;
            if (vectorGroup.mergeable && this.mergeable) {
                mergeColor(vectorGroup.color);
            } else {
                this.mergeable = false;
                this.color = ColorCompanion.UNSPECIFIED;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VGroup: ");
        sb.append(this.name);
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            VectorElement vectorNode = (VectorElement) arrayList.get(i);
            sb.append("\t");
            sb.append(vectorNode.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
