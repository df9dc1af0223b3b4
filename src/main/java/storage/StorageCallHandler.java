/*
 * Dispatches one storage channel's decoded argument list to the StorageApi method its index
 * selects, and returns that method's result to the CallHandler base.
 */
package storage;

import java.util.List;

/**
 * Handles one storage channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class StorageCallHandler extends X2.CallHandler<StorageApi> {
    public StorageCallHandler(StorageApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (index) {
            // The cases follow StorageApi's declaration order, so index 0 is the first method and
            // 15 is referenceUpdateMetadata.
            case 0 -> api.getReferencebyPath(args);
            case 1 -> api.setMaxOperationRetryTime(args);
            case 2 -> api.setMaxUploadRetryTime(args);
            case 3 -> api.setMaxDownloadRetryTime(args);
            case 4 -> api.useStorageEmulator(args);
            case 5 -> api.referenceDelete(args);
            case 6 -> api.referenceGetDownloadURL(args);
            case 7 -> api.referenceGetMetaData(args);
            case 8 -> api.referenceList(args);
            case 9 -> api.referenceListAll(args);
            case 10 -> api.referenceGetData(args);
            case 11 -> api.referencePutData(args);
            case 12 -> api.referencePutString(args);
            case 13 -> api.referencePutFile(args);
            case 14 -> api.referenceDownloadFile(args);
            case 15 -> api.referenceUpdateMetadata(args);
            case 16 -> api.taskPause(args);
            case 17 -> api.taskResume(args);
            // Index 18, and any index not listed (negatives included), calls taskCancel.
            default -> api.taskCancel(args);
        };
    }
}
