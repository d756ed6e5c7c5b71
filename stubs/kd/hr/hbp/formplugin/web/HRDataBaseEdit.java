// Stand-in for kd.hr.hbp.
package kd.hr.hbp.formplugin.web;

public class HRDataBaseEdit extends HRDynamicFormBasePlugin {
}
