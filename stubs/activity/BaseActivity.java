// Adapter: activity.BaseActivity is androidx.activity.ComponentActivity (its saved-state owner side
// is also read under the name navigation.NavOwner).
package activity;

public class BaseActivity extends androidx.activity.ComponentActivity implements navigation.NavOwner {
}
