/*
 * Immutable value holding one reading of an install's progress: status, downloaded and total byte
 * counts, error code and package name, returned through the InstallState accessors. Equality and
 * hashing cover all five values and accept any InstallState, so a snapshot can be compared with a
 * state built elsewhere.
 */
package o;

import com.google.android.play.core.install.InstallState;

public final class InstallStateSnapshot extends InstallState {
    private final int status;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final int installErrorCode;
    private final String packageName;

    /**
     * packageName is the only argument checked: a null name fails here with NullPointerException,
     * which lets equals and hashCode call methods on it without a null guard.
     */
    public InstallStateSnapshot(int status, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    public final int installStatus() {
        return this.status;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Reads the other side only through its accessors, since it may be a different
        // InstallState subclass whose fields are not reachable.
        if (!(obj instanceof InstallState)) {
            return false;
        }
        InstallState state = (InstallState) obj;
        if (this.status == state.installStatus() && this.bytesDownloaded == state.bytesDownloaded() && this.totalBytesToDownload == state.totalBytesToDownload() && this.installErrorCode == state.installErrorCode() && this.packageName.equals(state.packageName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.status;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // Each field is XORed into a running value that is then multiplied by 1000003, and each
        // long is first folded to an int by XORing its high 32 bits into its low 32; for example
        // bytesDownloaded 0x1_00000002 folds to 3.
        return ((((((((status ^ 1000003) * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        int status = this.status;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String name = this.packageName;
        StringBuilder sb = new StringBuilder();
        sb.append("InstallState{installStatus=");
        sb.append(status);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", installErrorCode=");
        sb.append(errorCode);
        sb.append(", packageName=");
        sb.append(name);
        sb.append("}");
        return sb.toString();
    }
}
