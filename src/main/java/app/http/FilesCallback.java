package app.http;

import java.io.File;
import java.util.List;

/**
 * Receives the compressed photo files, once all are done.
 */
public interface FilesCallback {

    /**
     * Handlers get the whole batch in this one call; nothing is delivered per file.
     */
    void onResult(List<File> files);
}
