package app.ocr;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateState {
    public static final AtomicBoolean checked = new AtomicBoolean();
}
