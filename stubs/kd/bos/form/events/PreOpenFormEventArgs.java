// Stand-in for kd.bos.
package kd.bos.form.events;

@lombok.Value
public class PreOpenFormEventArgs {
    kd.bos.form.FormShowParameter formShowParameter;
}
