/*
 * Declares the nineteen storage calls a caller implements: reference lookup, retry-time settings,
 * emulator use, reference operations and task control. StorageCallHandler maps index 0 to
 * getReferencebyPath through 18 to taskCancel in this declaration order, so a reorder here must be
 * matched there.
 */
package storage;

import java.util.List;

/**
 * The storage calls, which the caller implements: one method per channel, named by the channel's
 * last segment, given the message's argument list and returning the reply's result.
 */
public interface StorageApi {
    Object getReferencebyPath(List<Object> args);

    Object setMaxOperationRetryTime(List<Object> args);

    Object setMaxUploadRetryTime(List<Object> args);

    Object setMaxDownloadRetryTime(List<Object> args);

    Object useStorageEmulator(List<Object> args);

    Object referenceDelete(List<Object> args);

    Object referenceGetDownloadURL(List<Object> args);

    Object referenceGetMetaData(List<Object> args);

    Object referenceList(List<Object> args);

    Object referenceListAll(List<Object> args);

    Object referenceGetData(List<Object> args);

    Object referencePutData(List<Object> args);

    Object referencePutString(List<Object> args);

    Object referencePutFile(List<Object> args);

    Object referenceDownloadFile(List<Object> args);

    Object referenceUpdateMetadata(List<Object> args);

    Object taskPause(List<Object> args);

    Object taskResume(List<Object> args);

    Object taskCancel(List<Object> args);
}
