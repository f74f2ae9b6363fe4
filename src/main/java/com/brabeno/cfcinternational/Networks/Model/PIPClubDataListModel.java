/*
 * Adds nothing of its own; it reuses the Serial, Date and Amount fields of AutoClubDataListModel.
 */
package com.brabeno.cfcinternational.Networks.Model;

public class PIPClubDataListModel extends AutoClubDataListModel {

}
