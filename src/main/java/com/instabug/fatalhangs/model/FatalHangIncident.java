/*
 * Mutable record of one fatal-hang incident: the id and metadata are fixed at construction, while
 * description, tag, category, priority, state, paths and a Uri are settable. Attachment handling
 * is delegated to an owned BasicAttachmentsHolder, so the three attachment methods forward to it.
 * The disk location is derived from the constant type and the id, so it stays the same for the
 * incident's lifetime.
 */
package com.instabug.fatalhangs.model;

import android.content.Context;
import android.net.Uri;

import com.instabug.commons.AttachmentsHolder;
import com.instabug.commons.BasicAttachmentsHolder;
import com.instabug.commons.caching.DiskHelper;
import com.instabug.commons.models.Incident;
import com.instabug.commons.models.IncidentMetadata;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import java.io.File;
import java.util.List;

import o.ExpressionChecks;

public final class FatalHangIncident implements Incident, AttachmentsHolder {
    /**
     * Created once per incident in the constructor and never replaced; setAttachments changes the
     * holder's contents, not the holder.
     */
    private final BasicAttachmentsHolder attachmentsHolder;
    /**
     * Defaults to "NA"; description, tag, both paths, state and uri start null until their setters
     * run.
     */
    private String category;
    private String description;
    private final String incidentId;
    private final IncidentMetadata metadata;
    /**
     * Starts at 1, and setPriority stores any int without a range check.
     */
    private int priority;
    private String primaryPath;
    private String secondaryPath;
    private String tag;
    private State state;
    private Uri uri;

    static {
        // Loading this class creates one FatalHangsModelDefaults instance and keeps no reference
        // to it.
        new FatalHangsModelDefaults(null);
    }

    public FatalHangIncident(String id, IncidentMetadata metadata) {
        ExpressionChecks.InstrumentAction((Object) id, "id");
        ExpressionChecks.InstrumentAction(metadata, "metadata");
        incidentId = id;
        this.metadata = metadata;
        attachmentsHolder = new BasicAttachmentsHolder();
        priority = 1;
        category = "NA";
    }

    public final int getPriority() {
        return priority;
    }

    public final String getIncidentId() {
        return incidentId;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getPrimaryPath() {
        return primaryPath;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getSecondaryPath() {
        return secondaryPath;
    }

    public final State getState() {
        return state;
    }

    @Override
    public IncidentMetadata getMetadata() {
        return metadata;
    }

    @Override
    public File getSavingDirOnDisk(Context context) {
        ExpressionChecks.InstrumentAction(context, "ctx");
        // The directory comes from DiskHelper with the type name "FatalHang" and the incident id,
        // so two incidents with the same id share a directory.
        return DiskHelper.getIncidentSavingDirectory(context, getType().name(), incidentId);
    }

    @Override
    public Incident.Type getType() {
        // Constant for every instance, and it also supplies the saving directory's type name.
        return Incident.Type.FatalHang;
    }

    @Override
    public void addAttachment(Uri uri, Attachment.Type type, boolean flag) {
        ExpressionChecks.InstrumentAction(type, "type");
        // The flag is forwarded unchanged to the holder.
        attachmentsHolder.addAttachment(uri, type, flag);
    }

    @Override
    public List getAttachments() {
        return attachmentsHolder.getAttachments();
    }

    @Override
    public void setAttachments(List attachments) {
        ExpressionChecks.InstrumentAction(attachments, "attachments");
        attachmentsHolder.setAttachments(attachments);
    }

    public final Uri getUri() {
        return uri;
    }

    public final String getTag() {
        return tag;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setPrimaryPath(String primaryPath) {
        this.primaryPath = primaryPath;
    }

    public final String getCategory() {
        return category;
    }

    public final void setSecondaryPath(String secondaryPath) {
        this.secondaryPath = secondaryPath;
    }

    public final String getDescription() {
        return description;
    }

    public final void setState(State state) {
        this.state = state;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setCategory(String category) {
        // Only this setter passes its argument through ExpressionChecks before storing it.
        ExpressionChecks.InstrumentAction((Object) category, "<set-?>");
        this.category = category;
    }
}
