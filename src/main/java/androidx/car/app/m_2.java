package androidx.car.app;

import android.content.Intent;
import androidx.car.app.validation.HostValidator;

/**
 * androidx.car.app.CarAppService as the app's service (CarService has no members of its own):
 * the library's allow-all host validator, and a session whose screen is the car screen (LapCarScreen).
 */
public class m_2 extends CarAppService {
    @Override
    public HostValidator createHostValidator() {
        return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
    }

    @Override
    public Session onCreateSession() {
        return new Session() {
            @Override
            public Screen onCreateScreen(Intent intent) {
                b0_2.next = getCarContext();
                return new app.dashboard.LapCarScreen();
            }
        };
    }
}
