/*
 * Handles one drag step for a board tile. It adds the drag delta to the offset holders, then
 * derives the tile's pixel box from its fractional centre, width and aspect ratio scaled by the
 * packed board size. It asks world.snapTrackPoint for a snapped point and stores the gap between
 * that point and the dragged top-left as velocity. Native.boardDropKind is then asked for a kind
 * at the snapped point. left and top read the offsets after they are updated, so the new delta is
 * included.
 */
package app.dashboard;

import com.fenmelix.rpmlive.Native;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class PhysicsDragHandler implements Function2 {
    public final u0.v0_2 dropKind;
    public final u0.v0_2 offsetX;
    public final u0.v0_2 offsetY;
    /**
     * Packs board width in the high 32 bits and height in the low 32 bits, each read back as an
     * int.
     */
    public final long size;
    public final u0.v0_2 velocityX;
    public final u0.v0_2 velocityY;
    public final CarViewModel world;
    public final u0.v0_2 body;
    public final a3.c_2 clock;

    public PhysicsDragHandler(long size, CarViewModel world, a3.c_2 clock, u0.v0_2 offsetX, u0.v0_2 offsetY, u0.v0_2 body, u0.v0_2 velocityX, u0.v0_2 velocityY, u0.v0_2 dropKind) {
        this.size = size;
        this.world = world;
        this.clock = clock;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.body = body;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.dropKind = dropKind;
    }

    @Override
    public final Object invoke(Object changeArg, Object dragArg) {
        x1.r_2 change = (x1.r_2) changeArg;
        m1.b_2 dragAmount = (m1.b_2) dragArg;
        Intrinsics.checkNotNullParameter(change, "change");
        change.a();
        float currentX = ((Number) this.offsetX.getValue()).floatValue();
        // The high 32 bits of dragAmount.a hold the x delta as float bits, and the low 32 bits
        // hold the y delta. For example, high bits 0x40A00000 add 5.0 to offsetX.
        this.offsetX.setValue(Float.valueOf(Float.intBitsToFloat((int) (dragAmount.a >> 32)) + currentX));
        float currentY = ((Number) this.offsetY.getValue()).floatValue();
        this.offsetY.setValue(Float.valueOf(Float.intBitsToFloat((int) (dragAmount.a & 4294967295L)) + currentY));
        DashboardTile tile = (DashboardTile) this.body.getValue();
        double widthFraction = tile.width;
        long boardSize = this.size;
        double boardWidth = (int) (boardSize >> 32);
        // Example: tile width 0.25 on a board 800 wide gives tileWidth 200, and aspect 2.0 then
        // gives tileHeight 100.
        float tileWidth = (float) (widthFraction * boardWidth);
        double tileWidthD = tileWidth;
        double aspect = tile.aspectRatio;
        // The height follows the tile's aspect ratio, which is kept away from zero.
        float tileHeight = (float) (tileWidthD / (aspect < 0.01d ? 0.01d : aspect));
        // left is the offset plus the centre x minus half the width. With cx 0.5, board 800,
        // tileWidth 200 and offsetX 10, left = 10 + 400 - 100 = 310.
        float left = ((Number) this.offsetX.getValue()).floatValue() + ((float) ((tile.cx * boardWidth) - (tileWidth / 2.0f)));
        double boardHeight = (int) (boardSize & 4294967295L);
        float top = ((Number) this.offsetY.getValue()).floatValue() + ((float) ((tile.cy * boardHeight) - (tileHeight / 2.0f)));
        int id = tile.index;
        float density = this.clock.c();
        double tileHeightD = tileHeight;
        CarViewModel world = this.world;
        r5.h_2 snapTrackPoint = world.snapTrackPoint(left, top, tileWidthD, tileHeightD, boardWidth, boardHeight, id, density);
        Object second = snapTrackPoint.g;
        Number number = (Number) snapTrackPoint.f;
        // Velocity is the snapped point minus the dragged top-left, so it is zero when the snap
        // leaves the tile in place. snapTrackPoint's f is used as x and g as y.
        this.velocityX.setValue(Float.valueOf(((float) number.doubleValue()) - left));
        this.velocityY.setValue(Float.valueOf(((float) ((Number) second).doubleValue()) - top));
        // The kind is asked for at the snapped point, not the dragged one, using the same tile
        // size and board size as the snap.
        this.dropKind.setValue(Native.INSTANCE.boardDropKind(world.boardHandle, tile.index, number.doubleValue(), ((Number) second).doubleValue(), tileWidthD, tileHeightD, boardWidth, boardHeight));
        return Unit.INSTANCE;
    }
}
