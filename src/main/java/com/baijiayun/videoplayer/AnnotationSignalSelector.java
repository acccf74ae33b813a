/*
 * Collects shape messages (add, append, delete, update) from the playback stream and answers
 * time-window queries for one document page. doSelector turns each JSON message into a
 * ShapeMessage appended to shapes, which slice binary-searches, so messages must arrive in
 * ascending getTimestamp() order. getShapesForPage narrows a window to one doc and page and drops
 * everything up to the latest delete without ids. It then removes shapes named by id-bearing
 * deletes, and appends superseded by an add with the same number.
 */
package com.baijiayun.videoplayer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AnnotationSignalSelector extends BaseSignalSelector {
    private List<ShapeMessage> shapes = new ArrayList<>();
    private List<ShapeMessage> pendingShapes = new ArrayList<>();

    /**
     * Removes each shape_append lying between the previous shape_add and a shape_add with the same
     * number; y marks the last add, so each stretch is scanned once. Example: [append n1, append
     * n2, add n1] gives [append n2, add n1]. Works on a copy, leaving list unchanged.
     */
    private List<ShapeMessage> dedupeAppends(List<ShapeMessage> list) {
        int y = -1;
        ArrayList<ShapeMessage> newObjects = new ArrayList<>(list);
        for (int x = 0; x < list.size() ; x++) {
            ShapeMessage message = list.get(x);
            if ("shape_add".equals(message.getMessageType())) {
                while (++y < x) {
                    if ("shape_append".equals(list.get(y).getMessageType())
                        && list.get(x).getNumber().equals(list.get(y).getNumber())) {
                        newObjects.remove(list.get(y));
                    }
                }
                y = x;
            }
        }
        return newObjects;
    }

    /**
     * Applies the first shape_del that has ids, then recurses on the result until none is left,
     * one level per such delete. Example: [add a, add b, del "a,b"] becomes [].
     */
    private List<ShapeMessage> removeDeletedShapes(List<ShapeMessage> list) {
        int y = 0;
        for (int x = 0; x < list.size(); x++) {
            ShapeMessage message = list.get(x);
            if ("shape_del".equals(message.getMessageType()) && message.getShapeId() != null && !message.getShapeId().equals("")) {
                List<String> deletedIds = Arrays.asList(message.getShapeId().split(","));
                ArrayList<ShapeMessage> newObjects = new ArrayList<>(list);
                newObjects.remove(message);
                // Only messages before the delete are removed; a later message reusing a deleted
                // id stays.
                for (; y < x; y++) {
                    ShapeMessage earlier = list.get(y);
                    if (deletedIds.contains(earlier.getShapeId())) {
                        newObjects.remove(earlier);
                    }
                }
                return removeDeletedShapes(newObjects);
            }
        }
        return list;
    }

    /**
     * Returns the window [startTimestamp, endTimestamp) for one doc and page, deletes included;
     * slice returns a fresh LinkedList, so removing through its iterator leaves shapes untouched.
     */
    public List<? extends PlaybackSignal> filterByDocPage(String docId, int page, int startTimestamp, int endTimestamp) {
        List<? extends PlaybackSignal> newmessages = slice(startTimestamp, endTimestamp);
        Iterator<? extends PlaybackSignal> iterator = newmessages.iterator();
        while (iterator.hasNext()) {
            ShapeMessage shape = (ShapeMessage) iterator.next();
            if (!shape.getDocId().equals(docId) || shape.getPage() != page) {
                iterator.remove();
            }
        }
        return newmessages;
    }

    public List<? extends PlaybackSignal> getShapesForPage(String docId, int page, int timeStart, int timeEnd) {
        int deleteIndex = -1;
        List<? extends PlaybackSignal> newShapes = slice(timeStart, timeEnd);
        Iterator<? extends PlaybackSignal> iterator = newShapes.iterator();
        while (iterator.hasNext()) {
            ShapeMessage shape = (ShapeMessage) iterator.next();
            if (!shape.getDocId().equals(docId) || shape.getPage() != page) {
                iterator.remove();
            }
        }
        // Walks back to the latest shape_del whose shapeId is null or empty and keeps only what
        // follows it.
        int x = newShapes.size() - 1;
        while (true) {
            if (x < 0) {
                break;
            }
            ShapeMessage message = (ShapeMessage) newShapes.get(x);
            if (!"shape_del".equals(message.getMessageType()) || (message.getShapeId() != null && !message.getShapeId().equals(""))) {
                x--;
            } else {
                deleteIndex = x;
                break;
            }
        }
        if (deleteIndex != -1 && newShapes.size() > deleteIndex) {
            newShapes = newShapes.subList(deleteIndex + 1, newShapes.size());
        }
        // Id-bearing deletes are applied before appends are deduplicated; the cast holds since
        // shapes only stores ShapeMessage instances.
        return dedupeAppends(removeDeletedShapes((List<ShapeMessage>) newShapes));
    }

    @Override
    public void clear() {
        shapes.clear();
        pendingShapes.clear();
    }
    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject object) {
        // -1001 marks a missing offset_timestamp_ms; getTimestamp() only uses values from -1000
        // up, so it then falls back to offsetTimestamp.
        int realOffsetTimestamp = -1001;
        if (object.has("offset_timestamp_ms")) {
            realOffsetTimestamp = object.get("offset_timestamp_ms").getAsInt();
        }
        switch (messageType) {
            case "shape_add":
            case "shape_append":
                // Nothing is stored, and false is returned, when the message lacks a "shape"
                // object.
                ShapeMessage shape = parseShape(messageType, offsetTimestamp, realOffsetTimestamp, object);
                if (shape != null) {
                    shapes.add(shape);
                    return true;
                }
                return false;
            case "shape_del":
                shape = new ShapeMessage(object, offsetTimestamp, messageType, realOffsetTimestamp);
                shape.setDocId(object.get("doc_id").getAsString());
                shape.setPage(object.get("page").getAsInt());
                shape.setShapeId(object.get("shape_id").getAsString());
                shapes.add(shape);
                return true;
            // Updates get no shape id, so removeDeletedShapes never removes them.
            case "shape_update": {
                shape = new ShapeMessage(object, offsetTimestamp, messageType, realOffsetTimestamp);
                shape.setDocId(object.get("doc_id").getAsString());
                shape.setPage(object.get("page").getAsInt());
                shapes.add(shape);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public List<? extends PlaybackSignal> slice(int startTimestamp, int endTimestamp) {
        // Both bounds are lower bounds, so entries from startTimestamp up to but not including
        // endTimestamp are returned, copied.
        int fromIndex = SignalListUtils.lowerBound(shapes, startTimestamp, false);
        int toIndex = SignalListUtils.lowerBound(shapes, endTimestamp, false);
        return new LinkedList<>(SignalListUtils.sliceRange(shapes, fromIndex, toIndex));
    }

    /**
     * index keeps its default when the shape object has no "index" key.
     */
    private ShapeMessage parseShape(String messageType, int offsetTimestamp, int realOffsetTimestamp, JsonObject object) {
        if (!object.has("shape")) {
            return null;
        }
        ShapeMessage shapeMessage = new ShapeMessage(object, offsetTimestamp, messageType, realOffsetTimestamp);
        shapeMessage.setDocId(object.get("doc_id").getAsString());
        shapeMessage.setPage(object.get("page").getAsInt());
        JsonObject element = object.get("shape").getAsJsonObject();
        shapeMessage.setShapeId(element.get("id").getAsString());
        if (element.has("index")) {
            shapeMessage.setIndex(element.get("index").getAsInt());
        }
        shapeMessage.setNumber(element.get("number").getAsString());
        return shapeMessage;
    }
}
