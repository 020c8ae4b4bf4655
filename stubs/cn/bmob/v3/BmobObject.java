/*
 * Replacement for the Bmob cloud client (the service can't be had here): the base of a table's
 * row type, whose field names are the table's column names.
 */
package cn.bmob.v3;

public class BmobObject {
}
