// Adapter: result.ValidationResult is androidx.room.RoomOpenHelper.ValidationResult (arguments in the
// code's order: message, valid).
package result;

import androidx.room.RoomOpenHelper;

public class ValidationResult extends RoomOpenHelper.ValidationResult {
    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
