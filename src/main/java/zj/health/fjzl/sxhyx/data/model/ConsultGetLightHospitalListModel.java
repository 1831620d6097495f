package zj.health.fjzl.sxhyx.data.model;

import java.util.List;

/**
 * One page of the hospitals that can be picked as a filter on the consultation list.
 */
public class ConsultGetLightHospitalListModel {

    private int return_code;
    private String return_msg;
    private ReturnParamsBean return_params;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public ReturnParamsBean getReturn_params() {
        return return_params;
    }

    public void setReturn_params(ReturnParamsBean return_params) {
        this.return_params = return_params;
    }

    public static class ReturnParamsBean {

        /**
         * Null when the answer has no list; the caller iterates it without a check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Keeps the capitalised JSON key as it is, since Gson maps fields by name.
             */
            private String ShortHosName;
            private int id;

            public String getShortHosName() {
                return ShortHosName;
            }

            public void setShortHosName(String ShortHosName) {
                this.ShortHosName = ShortHosName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
