// Adapter: androidx.car.app.m_2 is androidx.car.app.CarAppService. The host validator is the
// library's allow-all one; the session is the library's onCreateSession.
package androidx.car.app;

import androidx.car.app.validation.HostValidator;

public class m_2 extends CarAppService {
    @Override
    public HostValidator createHostValidator() {
        return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
    }
}
