/*
 * Holds one journey group's description page as four strings with plain accessors and no logic.
 * group_id ties it to its group, and any key missing from the answer reads as null.
 */
package com.zennolin.ixiuren.model.json;

/**
 * A journey group's full description.
 */
public class JourneyTakeDetailDescData {
  private String group_id;
  private String name;
  private String description;
  private String content;

  public String getGroup_id() {
    return group_id;
  }

  public void setGroup_id(String group_id) {
    this.group_id = group_id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
