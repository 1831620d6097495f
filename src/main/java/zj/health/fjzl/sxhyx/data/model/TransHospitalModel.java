package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * Hospitals a patient can be transferred to. inHosList is null when the reply does not
 * carry it.
 */
public class TransHospitalModel extends TransBaseModel {

    private List<InHosListBean> inHosList;

    public List<InHosListBean> getInHosList() {
        return inHosList;
    }

    public void setInHosList(List<InHosListBean> inHosList) {
        this.inHosList = inHosList;
    }

    /**
     * One target hospital.
     */
    public static class InHosListBean {

        private int hospital_id;
        private String hospital_name;

        public int getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }
    }
}
