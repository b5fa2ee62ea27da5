/*
 * Parsed form of one mob behavior override file: a priority, a PerceptionConfig of optional
 * sensing and AI settings, and a list of modifier strings. fromJson builds it key by key.
 * PerceptionConfig.fromJson sets only the keys present in the JSON and leaves the rest null, so
 * null marks a key that was absent rather than a real value.
 */
package net.allara.hackersandslashers.datapacks;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MobModifiersOverride {

    public PerceptionConfig perception;
    /**
     * Boxed Integer; it is null only on instances built by the constructor alone, since fromJson
     * always assigns it.
     */
    public Integer priority;
    public List<String> modifiers;

    /**
     * Starts with an all-null perception and an empty modifier list, so both are non-null even
     * when the JSON omits them.
     */
    public MobModifiersOverride(){
        perception = new PerceptionConfig();
        modifiers = new ArrayList<>();
    }

    public static class PerceptionConfig {
        public Boolean hasTrueVision;
        public Double visualAccuracy;
        public Double auditiveAccuracy;
        public Float lightSensibility;
        public Integer fieldOfView;
        public Integer listeningRange;
        public Integer visionRange;
        public Boolean collectivePerception;
        public Boolean canSearch;
        public Boolean canLookAround;
        public Boolean canChangeTarget;
        public Float rangedAttackRange;

        public PerceptionConfig() {
            hasTrueVision = null;
            visualAccuracy = null;
            auditiveAccuracy = null;
            lightSensibility = null;
            fieldOfView = null;
            listeningRange = null;
            visionRange = null;
            collectivePerception = null;
            canSearch = null;
            canLookAround = null;
            canChangeTarget = null;
            rangedAttackRange = null;
        }

        /**
         * Each present key is read with its typed getter; a value of the wrong kind, such as an
         * object for fieldOfView, makes Gson throw and aborts the whole parse.
         */
        public static PerceptionConfig fromJson(JsonObject json) {
            PerceptionConfig config = new PerceptionConfig();

            if (json.has("hasTrueVision")) config.hasTrueVision = json.get("hasTrueVision").getAsBoolean();
            if (json.has("visualAccuracy")) config.visualAccuracy = json.get("visualAccuracy").getAsDouble();
            if (json.has("auditiveAccuracy")) config.auditiveAccuracy = json.get("auditiveAccuracy").getAsDouble();
            if (json.has("lightSensibility")) config.lightSensibility = json.get("lightSensibility").getAsFloat();
            if (json.has("fieldOfView")) config.fieldOfView = json.get("fieldOfView").getAsInt();
            if (json.has("listeningRange")) config.listeningRange = json.get("listeningRange").getAsInt();
            if (json.has("visionRange")) config.visionRange = json.get("visionRange").getAsInt();
            if (json.has("collectivePerception")) config.collectivePerception = json.get("collectivePerception").getAsBoolean();
            if (json.has("canSearch")) config.canSearch = json.get("canSearch").getAsBoolean();
            if (json.has("canLookAround")) config.canLookAround = json.get("canLookAround").getAsBoolean();
            if (json.has("canChangeTarget")) config.canChangeTarget = json.get("canChangeTarget").getAsBoolean();
            if (json.has("rangedAttackRange")) config.rangedAttackRange = json.get("rangedAttackRange").getAsFloat();

            return config;
        }
    }

    public static MobModifiersOverride fromJson(JsonObject json) {
        MobModifiersOverride override = new MobModifiersOverride();

        // A missing priority defaults to 1.
        if (json.has("priority")) {
            override.priority = json.get("priority").getAsInt();
        } else {
            override.priority = 1;
        }

        // Without a perception block, the empty config from the constructor is kept.
        if (json.has("perception")) {
            JsonObject perceptionJson = json.get("perception").getAsJsonObject();
            override.perception = PerceptionConfig.fromJson(perceptionJson);
        }

        // Entries are appended in array order; each element is read with getAsString, so a nested
        // object throws instead of being skipped.
        if (json.has("modifiers")) {
            JsonArray modifiers = json.getAsJsonArray("modifiers");
            modifiers.forEach(s -> override.modifiers.add(s.getAsString()));
        }

        return override;
    }
}
