// Adapter: contracts.DocumentContract is ActivityResultContracts.GetContent (input: a MIME type such as "*/*",
// result: the Uri picked or null); the int is the merged lambda's kind and picks nothing.
package contracts;

public final class DocumentContract extends androidx.activity.result.contract.ActivityResultContracts.GetContent {
    public DocumentContract(int kind) {
    }
}
